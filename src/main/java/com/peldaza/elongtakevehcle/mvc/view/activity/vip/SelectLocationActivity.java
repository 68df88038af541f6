/*
 * Lets the user pick a pickup or destination point on a Baidu map and returns it to the calling
 * screen. A LocationClient reports the device position, and only the first fix is used: it centers
 * the map, draws a circle and marker there and shows the address. When the user finishes dragging
 * the map, the new center is reverse-geocoded, and the first nearby POI becomes the chosen point
 * and label. The confirm button returns the label and coordinates under result code 200 or 201,
 * chosen by the "flag" extra. The point from the last drag is used if there is one; otherwise the
 * first fix is used.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;

import java.util.ArrayList;

public class SelectLocationActivity extends BaseAppCompatActivity {
	@BindView(R.id.btn_sure)
	Button btnSure;
	@BindView(R.id.mapView)
	MapView mapView;
	@BindView(R.id.marker)
	ImageView marker;
	@BindView(R.id.tv_location)
	TextView tvLocation;
	/**
	 * Set from the "flag" extra: 1 returns result code 200 and 2 returns 201. With any other
	 * value, confirm does nothing.
	 */
	private int flag;
	private GeoCoder geoCoder;
	/**
	 * Null until a map drag finishes; after that it holds the map center, later replaced by the
	 * first POI's location.
	 */
	private LatLng point;
	/**
	 * Position of the first location fix; confirm uses it when point is still null.
	 */
	private LatLng sourceLatLng;
	private Marker markmapA;
	private BitmapDescriptor descriptor;
	private BaiduMap mBaiduMap;
	private ArrayList<Object> allPoiData;
	private LocationClient mLocClient;
	private String bdaddress;
	private String bdStreet;

	@Override
	protected void initActionBar() {
		flag = getIntent().getIntExtra("flag", 0);

	}

	/**
	 * 配置定位请求参数
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
		// Asks for a fix every 10000 ms, but the listener acts only on the first one.
		option.setScanSpan(10000);// 设置发起定位请求的间隔，单位ms
		option.setCoorType("bd09ll");// 设置返回经纬度坐标类型
		option.disableCache(true);// 禁止启用缓存定位
		option.setIsNeedAddress(true);
		option.setOpenGps(true);// 使用gps
		option.setPriority(1);
		option.setAddrType("all");
		mLocClient.setLocOption(option);
	}

	@Override
	protected void initDate() {
		allPoiData = new ArrayList<>();

		mBaiduMap = mapView.getMap();
		mapView.removeViewAt(1);
		mapView.showZoomControls(false);
		mBaiduMap.setMyLocationEnabled(true);
		mLocClient = new LocationClient(getApplicationContext());
		MyLocationListener myListener = new MyLocationListener();
		mLocClient.registerLocationListener(myListener);
		// Must run after mLocClient is created, because it sets the options on that client, and
		// before start() so the options are in effect.
		initLocation();
		mLocClient.start();
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
			@Override
			public void onGetGeoCodeResult(GeoCodeResult result) {


			}

			@Override
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
				// A result counts only when it is non-null and has NO_ERROR; from its POI list,
				// only the first entry is used.
				if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
					if (result.getPoiList().size() != 0) {
						PoiInfo poiInfo = result.getPoiList().get(0);
						String name = poiInfo.name;
						String address = poiInfo.address;
						double latitude = poiInfo.location.latitude;
						double longitude = poiInfo.location.longitude;
						// Overwrites the raw map center with the POI's own coordinates, so the
						// returned lat/lng is the POI's, not the exact spot under the map center.
						point = new LatLng(latitude, longitude);
						tvLocation.setText(address + name);

					} else {
						showToast("未知错误，请重新选择");
					}

				} else {
					showToast("定位失败,暂无数据信息");
				}


			}


		});


		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeFinish(MapStatus arg0) {
				// Stores the center right away, so confirm has coordinates even before the geocode
				// reply arrives.
				LatLng latLng = mBaiduMap.getMapStatus().target;
				point = latLng;
				geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));

			}

			@Override
			public void onMapStatusChange(MapStatus arg0) {

			}

			@Override
			public void onMapStatusChangeStart(MapStatus arg0) {
				// onViewClicked rejects this placeholder text while a drag is in progress.
				tvLocation.setText("正在获取地理位置...");

			}


			@Override
			public void onMapStatusChangeStart(MapStatus arg0, int arg1) {
			}
		});
	}

	@Override
	protected int initView(Bundle savedInstanceState) {
		return R.layout.activity_location_select;

	}

	@Override
	protected void onDestroy() {
		// Releases the location client, the geocoder and the map before the activity itself is
		// torn down.
		mLocClient.stop();
		geoCoder.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}

	public class MyLocationListener implements BDLocationListener {
		private double latitude;
		private double longitude;
		/**
		 * Cleared after the first callback, so every later fix only updates latitude and
		 * longitude.
		 */
		private boolean isFirstLocate = true;
		private MarkerOptions option;

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null || mBaiduMap == null) {
				return;
			}
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			if (isFirstLocate) {
				int locType = location.getLocType();
				if (locType == BDLocation.TypeGpsLocation) {

				} else if (locType == BDLocation.TypeNetWorkLocation) {

				} else if (locType == BDLocation.TypeOffLineLocation) {

				} else if (locType == BDLocation.TypeServerError) {

				} else if (locType == BDLocation.TypeNetWorkException) {

				} else if (locType == BDLocation.TypeCriteriaException) {

				}

				descriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.sup_total));

				sourceLatLng = new LatLng(latitude, longitude);
				// Zooms to level 20 on the first fix, with the fix as the center.
				MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(sourceLatLng, 20);
				mBaiduMap.animateMapStatus(update);
				// Draws a circle of radius 40 around the first fix; the colors are fixed ARGB
				// values.
				CircleOptions mCircleoption = new CircleOptions().fillColor(0x384D73B3)
						.center(sourceLatLng)
						.stroke(new Stroke(3, 0x784D73B3))
						.radius(40);
				mBaiduMap.addOverlay(mCircleoption);
				option = new MarkerOptions().position(sourceLatLng).icon(descriptor);
				markmapA = (Marker) mBaiduMap.addOverlay(option);
				// The address label is set and the map re-centered on the UI thread, without
				// animation this time.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						bdaddress = location.getAddress().address;
						bdStreet = location.getAddress().street + location.getAddress().streetNumber;
						tvLocation.setText(bdaddress + bdStreet);
						MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(sourceLatLng);
						mBaiduMap.setMapStatus(update);


					}
				});
			}
			isFirstLocate = false;
		}
	}

	@OnClick(R.id.btn_sure)
	public void onViewClicked() {
		String trim = tvLocation.getText().toString().trim();
		// point is still null if the map was never dragged, so the else branch returns
		// sourceLatLng instead.
		if (point != null) {//没有移动地图是null
			if (TextUtils.isEmpty(trim) || trim.equals("正在获取地理位置...")) {
				showToast("未获取到地址信息");
				return;
			}
			switch (flag) {
				case 1:
					Intent intent = new Intent();
					// The caller reads the extras "dizhi" (label), "lat" and "lnl" (longitude).
					intent.putExtra("dizhi", trim);
					intent.putExtra("lat", point.latitude);
					intent.putExtra("lnl", point.longitude);
					setResult(200, intent);
					finish();
					break;
				case 2:
					Intent intent1 = new Intent();
					intent1.putExtra("dizhi", trim);
					intent1.putExtra("lat", point.latitude);
					intent1.putExtra("lnl", point.longitude);
					setResult(201, intent1);
					finish();
					break;
			}
		} else {
			// Without a drag, only an empty label is rejected, because the placeholder text
			// appears only after a drag starts.
			if (TextUtils.isEmpty(trim)) {
				showToast("未获取到地址信息");
				return;
			}
			switch (flag) {
				case 1:
					Intent intent = new Intent();
					intent.putExtra("dizhi", trim);
					intent.putExtra("lat", sourceLatLng.latitude);
					intent.putExtra("lnl", sourceLatLng.longitude);
					setResult(200, intent);
					finish();
					break;
				case 2:
					Intent intent1 = new Intent();
					intent1.putExtra("dizhi", trim);
					intent1.putExtra("lat", sourceLatLng.latitude);
					intent1.putExtra("lnl", sourceLatLng.longitude);
					setResult(201, intent1);
					finish();
					break;
			}
		}


	}
}
