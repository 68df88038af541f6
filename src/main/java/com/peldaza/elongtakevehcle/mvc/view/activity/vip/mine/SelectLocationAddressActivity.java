/*
 * Lets the user pick a place and returns it to the caller. On start it reverse-geocodes the
 * passed-in start coordinates with a Baidu GeoCoder to fill a nearby-places list and a city label.
 * Each non-empty edit of the search box runs a Baidu POI search in the current city into the same
 * list. Tapping a row returns its name, address and coordinates with result code 101. The city
 * label toggles a panel holding a sectioned city list with a floating header and an index bar, and
 * the cityFlag and FocusableFalg fields keep panel, arrow and search-box focus in step across the
 * click handlers.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.impl.SRLocationSearchAddressAdpter;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.ui.indexbar.Entity;
import com.peldaza.elongtakevehcle.mvc.view.ui.indexbar.IndexBar;
import com.peldaza.elongtakevehcle.mvc.view.ui.indexbar.MainAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the geocoder listener so that geoCoder reports its reverse-geocode answer straight to
 * onGetReverseGeoCodeResult here.
 */
public class SelectLocationAddressActivity extends BaseAppCompatActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.tv_cancel_search)
    TextView mTvCancelSearch;
    @BindView(R.id.ll_index)
    LinearLayout mLlIndex;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_change_up_down)
    ImageView mIvChangeUpDown;
    @BindView(R.id.indexbar)
    IndexBar mIndexbar;
    @BindView(R.id.ll_constact_serach)
    LinearLayout mLlConstactSerach;
    @BindView(R.id.sr_near_address)
    RecyclerView mSrNearAddress;
    @BindView(R.id.et_Search)
    EditText mEtSearch;
    @BindView(R.id.tv_show_address)
    TextView mTvShowAddress;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.ll_change_user_address)
    LinearLayout mLlChangeUserAddress;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    /**
     * Flattened city list for the panel: each section header entity followed by its members,
     * rebuilt by initData; its positions are the adapter and layout positions used by the scroll
     * listener and the index bar.
     */
    private List<Entity> mList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private IndexBar mIndexBar;
    private MainAdapter mAdapter;
    private View vFlow;
    private TextView tvFlowIndex;
    private PoiSearch mCityPoiSearch;
    private RecyclerView mRecyclerView;
    private Intent intent;
    /**
     * Rows currently shown in the nearby list; each POI or reverse-geocode result replaces it, and
     * row clicks index into it, so it must hold the same items as the adapter.
     */
    private List<PoiInfo> allPoi = new ArrayList<PoiInfo>();
    private GeoCoder geoCoder;
    /**
     * True while the city panel is open.
     */
    private boolean cityFlag;
    /**
     * City the POI search runs in; it starts as a default and is later set from the first
     * reverse-geocoded POI or from a city picked in the panel.
     */
    private String intentCity = "兴义市";
    /**
     * Default start coordinates as strings; initDate overwrites both with the starLocLat and
     * starLocLng extras before they are parsed.
     */
    private String intentlat = "25.098113";
    private String intentlnl = "104.901549";
    private String searchKeyWord;
    /**
     * Set to false when opening the city panel made the search box unfocusable, so that the next
     * click on the box restores focus and the keyboard.
     */
    private boolean FocusableFalg = true;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_location_address;
    }

    @Override
    protected void initActionBar() {
        //重新打开手机输入法
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //因为打开时已设成不能输入文字，所以重新打开时要重新设成可以打开输入法输入文字
                if (cityFlag == true) {
                    cityFlag = false;
                    ObjectAnimator oa = ObjectAnimator.ofFloat(mIvChangeUpDown, "rotation", 180f, 360f);
                    oa.setDuration(50);
                    oa.start();
                    mLlChangeUserAddress.setVisibility(View.GONE);
                }

                // Focus is only restored when the panel had taken it away, so ordinary clicks on
                // the box do not force the keyboard open again.
                if (FocusableFalg == false) {
                    FocusableFalg = true;
                    mEtSearch.setFocusable(true);
                    mEtSearch.setFocusableInTouchMode(true);
                    mEtSearch.requestFocus();
                    mEtSearch.findFocus();
                    showKeyBord(mEtSearch);
                }
            }
        });
    }

    @Override
    protected void initDate() {//传递过来的字段
        Intent intent = getIntent();
        intentlat = intent.getStringExtra("starLocLat");
        intentlnl = intent.getStringExtra("starLocLng");
        // initSearchListener must run before initNearBySearch: it creates geoCoder, which
        // initNearBySearch uses at once, and it gives mSrNearAddress its layout manager before any
        // adapter arrives. Both extras must be numeric strings, as they go straight to
        // Double.parseDouble.
        initSearchListener();
        initNearBySearch();
        initListener();
        initRecyclerView();
        initIndexBar();

        /**去掉地图左下角的百度二维码和隐藏缩放按钮*/
        //调用getChildAt()方法返回的是BaiduMap的logo
        View child = mMapView.getChildAt(1);
        // The type check leaves a child of any other kind at that index visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through the generated binding class, using
        // the window's decor view as the root.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_show_address, R.id.tv_cancel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_address:
                //选择城市
                if (cityFlag == false) {
                    FocusableFalg = false;
                    mEtSearch.setFocusable(false);
                    HideKeyboard(mEtSearch);
                    ObjectAnimator oa = ObjectAnimator.ofFloat(mIvChangeUpDown, "rotation", 0f, 180f);
                    oa.setDuration(50);
                    oa.start();
                    mLlChangeUserAddress.setVisibility(View.VISIBLE);
                    cityFlag = true;
                } else {
                    // Closing turns the arrow on from 180 to 360 degrees, which looks like the
                    // starting angle, so the next opening can start from 0 again.
                    cityFlag = false;
                    ObjectAnimator oa = ObjectAnimator.ofFloat(mIvChangeUpDown, "rotation", 180f, 360f);
                    oa.setDuration(50);
                    oa.start();
                    mLlChangeUserAddress.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cancel_search:
                //取消选择地理位置
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化查找附近相关的
     */
    private void initNearBySearch() {
        mCityPoiSearch = PoiSearch.newInstance();
        //设置poi检索监听者
        mCityPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Only RESULT_NOT_FOUND and NO_ERROR are handled; any other error code leaves the
                // list as it was and shows no message.
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(SelectLocationAddressActivity.this, "未找到附近结果", Toast.LENGTH_LONG).show();
                    return;
                } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    allPoi = poiResult.getAllPoi();

                    // POIs without coordinates are dropped before the adapter is built, so adapter
                    // positions equal allPoi indices and every clickable row has a location to
                    // return.
                    List<PoiInfo> divide = new ArrayList<>();
                    for (int i = 0; i < allPoi.size(); i++) {
                        if (allPoi.get(i).location == null) {//当分类位置没有坐标值的时候
                            divide.add(allPoi.get(i));
                        }
                    }
                    allPoi.removeAll(divide);
                    SRLocationSearchAddressAdpter sRLocationSearchAddressAdpter = new SRLocationSearchAddressAdpter(R.layout.sr_location_search_address_item, allPoi);
                    // A row child click hands the POI back to the caller: name and address as
                    // strings, latitude and longitude as doubles, with result code 101.
                    sRLocationSearchAddressAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                        LatLng myLatLng = allPoi.get(position).location;
                        intent = new Intent();
                        intent.putExtra("name", allPoi.get(position).name.toString());
                        intent.putExtra("address", allPoi.get(position).address.toString());
                        intent.putExtra("latitude", myLatLng.latitude);
                        intent.putExtra("longitude", myLatLng.longitude);
                        setResult(101, intent);
                        HideKeyboard(mEtSearch);
                        finish();
                    });

                    if (mSrNearAddress != null)
                        mSrNearAddress.setAdapter(sRLocationSearchAddressAdpter);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        // Starts the reverse geocode of the start point; the answer arrives in
        // onGetReverseGeoCodeResult, which fills the list before the user types anything.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(Double.parseDouble(intentlat), Double.parseDouble(intentlnl))));
    }

    private void initRecyclerView() {
        // This is the same view bound to mRv; the layout manager is kept in a field because the
        // scroll listener and the index bar use it to find and jump to positions.
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MainAdapter(this, mList);
        mAdapter.setOnItemClickLitener(new MainAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(String position) {
                cityFlag = false;
                ObjectAnimator oa = ObjectAnimator.ofFloat(mIvChangeUpDown, "rotation", 180f, 360f);
                oa.setDuration(50);
                oa.start();
                // The picked city becomes the city for later POI searches. Names longer than three
                // characters are cut to their first three plus "...", so a five-character name
                // shows three characters and the ellipsis.
                intentCity = position;
                if (intentCity != null && intentCity.length() > 3) {
                    mTvShowAddress.setText(intentCity.substring(0, 3) + "...");
                } else {
                    mTvShowAddress.setText(intentCity);
                }
                mLlChangeUserAddress.setVisibility(View.GONE);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        vFlow = findViewById(R.id.ll_index);
        tvFlowIndex = (TextView) findViewById(R.id.tv_index);
        mRecyclerView.addOnScrollListener(new mScrollListener());
    }

    private void initFlowIndex() {
        // Shows the floating header with the first entry's word; with an empty list the header is
        // left as it was.
        if (mList.size() > 0) {
            tvFlowIndex.setText(mList.get(0).getFirstWord());
            vFlow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the floating section header in step with the list: it shows the word of the first
     * visible entry and is pushed upward when the next row of view type 0 scrolls up against it.
     */
    private class mScrollListener extends RecyclerView.OnScrollListener {

        /**
         * -1 matches no position, so the first scroll always sets the header text.
         */
        private int mCurrentPosition = -1;
        private int mFlowHeight;

        /**
         * Treats adapter view type 0 as the kind of row that pushes the floating header.
         */
        private boolean isItem(int position) {
            if (mAdapter.getItemViewType(position) == 0) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The header height is read on scroll-state changes, so it stays 0 until the first
            // such change.
            mFlowHeight = vFlow.getMeasuredHeight();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            View view = layoutManager.findViewByPosition(firstVisibleItem + 1);

            if (view != null) {
                // Example: with a 60 px header and the next type-0 row's top at 40 px, setY(-20)
                // slides the header up by the overlap; once that top is greater than 60 or the row
                // is another type, the header goes back to 0.
                if (view.getTop() <= mFlowHeight && isItem(firstVisibleItem + 1)) {

                    vFlow.setY(view.getTop() - mFlowHeight);
                } else {
                    vFlow.setY(0);
                }
            }


            // The text is only reset when the first visible position changes, and it shows
            // getFirstWord of whichever entry, header or member, is first.
            if (mCurrentPosition != firstVisibleItem) {
                mCurrentPosition = firstVisibleItem;
                tvFlowIndex.setText(mList.get(mCurrentPosition).getFirstWord());

            }
        }


    }

    private void initIndexBar() {
        mIndexBar = (IndexBar) findViewById(R.id.indexbar);
        // The index bar shows the letter being touched in this view.
        TextView tv_toast = (TextView) findViewById(R.id.tv_toast);
        mIndexBar.setSelectedIndexTextView(tv_toast);
        mIndexBar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String text) {
                // Scans for the first entry whose word equals the touched letter exactly, which is
                // normally that section's header because headers carry the uppercased key, and
                // puts it at the top with offset 0. If nothing matches, the list does not scroll.
                for (int i = 0; i < (mList.size()); i++) {
                    if (text.equals(mList.get(i).getFirstWord())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    private Entity getIndexItem(String firstWord) {
        // Section header entity: it carries only the key and is flagged with setIndex(true).
        Entity item = new Entity();
        item.setFirstWord(firstWord);
        item.setIndex(true);
        return item;
    }

    private void getQuickCity(List<Entity> list) {
        // The list has to be filled first, since initFlowIndex reads its first entry.
        initData(list);
        initFlowIndex();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen.
        HideKeyboard(mEtSearch);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder, the POI search and the map view before the base teardown; this
        // relies on initDate having created the first two.
        geoCoder.destroy();
        mCityPoiSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void initData(List<Entity> list) {
        // The sorted keys go to the index bar and the sectioned list goes to mList, so every
        // letter on the bar has a matching header entry; notifyDataSetChanged then redraws the
        // panel.
        Map<String, Object> map = convertSortList(list);
        mList.clear();
        mList.addAll((List<Entity>) map.get("sortList"));
        Object[] objects = (Object[]) map.get("keys");
        String[] indexs = new String[objects.length];
        int i = 0;
        for (Object key : objects) {
            indexs[i++] = key.toString();
        }
        mIndexBar.setIndexs(indexs);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * @param lists
     * @return 转换
     */

    public Map<String, Object> convertSortList(List<Entity> lists) {
        // Groups entities by their uppercased word, putting null or empty words under "#", then
        // adds a header followed by that group, in input order, for each key in sorted order.
        // Example: words b, a, empty, B give keys #, A, B and the list [# header, empty entry, A
        // header, a, B header, b, B]. The map returns "sortList" as a List of Entity and "keys" as
        // the sorted Object array.
        Map<String, List<Entity>> map = new HashMap<>();
        Map<String, Object> result = new HashMap<>();

        //分组
        for (Entity item : lists) {
            String key;
            if (TextUtils.isEmpty(item.getFirstWord())) {
                key = "#";
            } else {
                key = item.getFirstWord().toUpperCase();
            }

            if (map.containsKey(key)) {
                map.get(key).add(item);
            } else {
                List<Entity> list = new ArrayList<>();
                list.add(item);
                map.put(key, list);
            }
        }


        Object[] key = map.keySet().toArray();
        // The keys are Strings, so they sort in natural string order, which puts "#" before the
        // uppercase letters.
        Arrays.sort(key);


        //拼装
        List<Entity> sortList = new ArrayList<>();

        for (Object indexKey : key) {
            Entity indexItem = getIndexItem(indexKey.toString());
            sortList.add(indexItem);
            List<Entity> list = map.get(indexKey.toString());
            sortList.addAll(list);
        }

        result.put("sortList", sortList);
        result.put("keys", key);

        return result;
    }

    private void initListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 在afterTextChanged中实现自动搜索
                // 判断文本是否为空
                if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    openSearch();
                }
            }
        });
    }

    /**
     * 初始化检索相关
     */

    private void initSearchListener() {
        mSrNearAddress.setLayoutManager(new LinearLayoutManager(this));
        // geoCoder is created here and must exist before initNearBySearch calls it.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    private void openSearch() {
        // Text is trimmed, so input of spaces only gets the prompt toast instead of a search.
        // Otherwise it searches intentCity from page 0 with up to 50 results per page, and the
        // answer goes to the POI listener from initNearBySearch.
        searchKeyWord = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyWord)) {
            Toast.makeText(this, "请输入关键字", Toast.LENGTH_LONG).show();
        } else {
            //搜索城市
            //参数pageNum是结果的页数
            //pageCapacity是一页获得结果的个数
            mCityPoiSearch.searchInCity(new PoiCitySearchOption()
                    .city(intentCity)
                    .keyword(searchKeyWord)
                    .pageNum(0)
                    .pageCapacity(50));
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Errors are handled as in the POI listener: RESULT_NOT_FOUND shows a toast and other
        // codes are ignored.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到附近结果", Toast.LENGTH_LONG).show();
            return;
        } else if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            allPoi = reverseGeoCodeResult.getPoiList();
            // An empty or missing POI list leaves intentCity, the label and the nearby list at
            // their previous values.
            if (allPoi == null || allPoi.size() == 0) {

                return;
            }
            // The city of the first nearby POI becomes the search city and is shown with the same
            // three-character truncation as a picked city.
            intentCity = allPoi.get(0).city;
            Log.i("", "");
            if (intentCity != null && intentCity.length() > 3) {
                if (mTvShowAddress != null)
                    mTvShowAddress.setText(intentCity.substring(0, 3) + "...");
            } else {
                if (mTvShowAddress != null)
                    mTvShowAddress.setText(intentCity);
            }

            // Dropping POIs without coordinates keeps adapter positions equal to allPoi indices,
            // as in the POI-search handler.
            List<PoiInfo> divide = new ArrayList<>();
            for (int i = 0; i < allPoi.size(); i++) {
                if (allPoi.get(i).location == null) {//当分类位置没有坐标值的时候
                    divide.add(allPoi.get(i));
                }
            }
            allPoi.removeAll(divide);
            SRLocationSearchAddressAdpter sRLocationSearchAddressAdpter = new SRLocationSearchAddressAdpter(R.layout.sr_location_search_address_item, allPoi);
            // Unlike the POI-search handler, this click handler does not hide the keyboard before
            // finishing.
            sRLocationSearchAddressAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                LatLng myLatLng = allPoi.get(position).location;

                intent = new Intent();
                intent.putExtra("name", allPoi.get(position).name.toString());
                intent.putExtra("address", allPoi.get(position).address.toString());
                intent.putExtra("latitude", myLatLng.latitude);
                intent.putExtra("longitude", myLatLng.longitude);
                setResult(101, intent);
                finish();

            });
            mSrNearAddress.setAdapter(sRLocationSearchAddressAdpter);
        }
    }

    /**
     * 关闭输入法
     *
     * @param view
     */
    public void HideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        // The keyboard is only hidden while the input method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 打开输入法
     */
    public void showKeyBord(View et) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even though focus was only just restored
        // programmatically.
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }
}
