package com.peldaza.elongtakevehcle.mvc.view.ui.indexbar;

/**
 * One row of the city list: an index row (isIndex) showing firstWord, or a city with its name.
 */
public class Entity {
    private String firstWord;
    private String name;
    private boolean index;

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }
}
