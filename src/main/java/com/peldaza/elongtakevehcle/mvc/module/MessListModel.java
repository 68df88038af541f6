package com.peldaza.elongtakevehcle.mvc.module;

import java.util.List;

/**
 * Message list, grouped by day: each NewsListBean holds a time and the messages of that time.
 */
public class MessListModel {

    private List<NewsListBean> newsList;

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public static class NewsListBean {
        private String time;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;
            private int order_id;

            public String getContent() {
                return content;
            }

            public int getOrder_id() {
                return order_id;
            }
        }
    }
}
