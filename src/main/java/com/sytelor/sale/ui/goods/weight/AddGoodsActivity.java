/*
 * Screen that creates a goods item or, when opened with a goods id, edits one. In edit mode the
 * presenter loads the detail, and refreshView copies it into the form and picture grid. Sort, unit
 * and specs are picked on other screens through startActivityForResult, and onActivityResult
 * writes them into mBean; barcodes come from the scanner or the presenter. Saving checks the form
 * and copies it into mBean. It then uploads each local picture, counting collected URLs in images
 * against the grid list mList, and calls addGoods or editGoods once every grid entry has an entry.
 */
package com.sytelor.sale.ui.goods.weight;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.constants.AttributeType;
import com.sytelor.sale.ui.goods.adapter.AddPictureAdapter;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.goods.bean.GoodsPictureBean;
import com.sytelor.sale.ui.goods.presenter.impl.AddGoodsPresenterImpl;
import com.sytelor.sale.ui.goods.view.IAddGoodsView;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;
import com.sytelor.sale.util.GlideLoaderUtil;
import com.sytelor.sale.util.StringUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.hjq.bar.TitleBar;
import com.xwc.imageselector.ISNav;
import com.xwc.imageselector.common.ImageLoader;
import com.xwc.imageselector.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AddGoodsActivity extends BaseActivity<IAddGoodsView, AddGoodsPresenterImpl> implements IAddGoodsView {

    @BindView(R.id.tool_bar)
    TitleBar toolBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_bar_code)
    EditText etBarCode;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_market_value)
    EditText etMarketValue;
    @BindView(R.id.et_supply_price)
    EditText etSupplyPrice;
    @BindView(R.id.et_member_price)
    EditText etMemberPrice;
    @BindView(R.id.et_other_price_key)
    EditText etOtherPriceKey;
    @BindView(R.id.et_other_price_value)
    EditText etOtherPriceValue;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.list_picture)
    RecyclerView pictureRView;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Null when no GOODS_ID extra was passed, which puts the screen in add mode; otherwise it
     * holds the id being edited.
     */
    private String goodsId = null;
    private boolean isEdit = false;
    private ISListConfig config = null;
    /**
     * Request codes for the image picker, the permission prompt and the specs screen; the sort and
     * unit pickers use AttributeType values as their codes instead.
     */
    private int REQUEST_IMAGE = 1001;
    private int REQUEST_PERMISSION = 1002;
    private int REQUEST_SPECS = 1003;

    /**
     * Grid data with the "add" placeholder (type 1) kept as the last entry; loaded and picked
     * pictures are always inserted at size()-1, in front of it.
     */
    private List<GoodsPictureBean> mList = new ArrayList<>();
    /**
     * Cleared at the start of each save, then filled with existing paths and uploaded URLs until
     * it is as long as mList.
     */
    private List<String> images = new ArrayList<>();   //保存整理所有图片地址的数组
    private AddPictureAdapter mAdapter = null;

    /**
     * Bean sent on save; it collects sort, unit and specs choices as they are made, and toSave
     * copies the text fields into it.
     */
    private GoodsDetailBean mBean = new GoodsDetailBean();

    @Override
    public int layoutId() {
        return R.layout.activity_add_goods;
    }

    @Override
    public AddGoodsPresenterImpl initPresenter() {
        return new AddGoodsPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        // getStringExtra gives null when openActivity was passed a null id, so that case falls
        // through to add mode.
        goodsId = getIntent().getStringExtra("GOODS_ID");
        if (goodsId != null) {
            isEdit = true;
            toolBar.setTitle("编辑商品");
            showLoading(true);
            mPresenter.getGoodsDetail(goodsId);
        } else {
            isEdit = false;
        }
        initImagePick();
        init();
    }

    private void init(){
        /*
         *监听备注栏字符数
         */
        etRemark.addTextChangedListener(new TextWatcher() {
            private CharSequence input;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text reference so onTextChanged can show its length as "n/100".
                input = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCount.setText(String.format("%d/100",input.length()));
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        /*
         *输入相关限制，数值和小数点
         */
        etWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // When the text is digits plus one last character, such as "12.", the max length becomes
        // the current length plus 2: "12." (3 chars) gives a limit of 5, so at most "12.34" fits.
        // setFilters replaces the whole filter array, so the newest limit is the only one.
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //最后一个字符为小数点
                if (Pattern.compile("^\\d+.$").matcher(s).matches()) {
                    etWeight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        etMarketValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Same length cap as the weight field, applied to the market price.
        etMarketValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //最后一个字符为小数点
                if (Pattern.compile("^\\d+.$").matcher(s).matches()) {
                    etMarketValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        etSupplyPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etSupplyPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //最后一个字符为小数点
                if (Pattern.compile("^\\d+.$").matcher(s).matches()) {
                    etSupplyPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        etMemberPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etMemberPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //最后一个字符为小数点
                if (Pattern.compile("^\\d+.$").matcher(s).matches()) {
                    etMemberPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        etOtherPriceValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etOtherPriceValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //最后一个字符为小数点
                if (Pattern.compile("^\\d+.$").matcher(s).matches()) {
                    etOtherPriceValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Placeholder entry; tapping its image opens the picker.
        mList.add(new GoodsPictureBean(1)); //初始加载的数据
        mAdapter = new AddPictureAdapter(R.layout.item_of_add_goods_picture, mList);
        pictureRView.setLayoutManager(new GridLayoutManager(this,3));
        pictureRView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on iv_image opens the picker only for the placeholder; a tap on any other
                // child view of an item removes that item.
                GoodsPictureBean bean = mList.get(position);
                if (view.getId()==R.id.iv_image){
                    if (bean.getType()==1){
                        getPermission();
                    }
                }else {
                    mAdapter.remove(position);
                    // Points mList at the adapter's data so later index lookups and the save count
                    // use the same list the grid shows.
                    mList = mAdapter.getData();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.iv_scan,R.id.ll_sort,R.id.ll_unit,R.id.ll_specs,R.id.tv_auto,R.id.tv_save})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_scan://扫码
                toScan();
                break;
            case R.id.ll_sort://跳转到分类选择页面
                toChoose(AttributeType.TYPE_SORT);
                break;
            case R.id.ll_unit://跳转到单位选择页面
                toChoose(AttributeType.TYPE_UNIT);
                break;
            case R.id.ll_specs://跳转到规格属性页面
                toSpecs();
                break;
            case R.id.tv_auto://自动生成条形码
                // The dialog is closed by getAutoBarCodeSuccess, or by loadError if the presenter
                // reports a failure.
                showLoading(true);
                mPresenter.autoBarCode();
                break;
            case R.id.tv_save://保存数据，先上传图片，再网络请求提交数据
                toSave();
        }
    }

    @Override
    public void getDetailSuccess(GoodsDetailBean detailBean) {
        mBean = detailBean;
        // Puts the id this screen was opened with on the loaded bean, so the bean later passed to
        // editGoods carries it.
        mBean.setId(goodsId);
        refreshView();

        dismissDialog();
    }

    //界面刷新绑定数据
    private void refreshView(){
        etName.setText(mBean.getName());
        tvSort.setText(mBean.getClassificationDisPlay());
        tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_text));
        tvUnit.setText(mBean.getUnitDisPlay());
        tvUnit.setTextColor(ContextCompat.getColor(this, R.color.color_text));
        etBarCode.setText(mBean.getBarCode());
        // Attribute text shows when there is a SKU name or moreAttribute is 1; with 1 it joins
        // SKU, model, brand, colour and the custom key and value with commas, otherwise only the
        // SKU name.
        if (!StringUtils.isEmpty(mBean.getSkuName())||mBean.getMoreAttribute()==1){
            tvAttribute.setTextColor(ContextCompat.getColor(this, R.color.color_text));
            if (mBean.getMoreAttribute()==1){
                tvAttribute.setText(mBean.getSkuName()+","+mBean.getModelDisPlay()+","+mBean.getBrandDisPlay()+","+mBean.getColourDisPlay()+","+mBean.getCustomKeyFirstDisPlay()+","+mBean.getCustomValueSecondDisPlay());
            }else {
                tvAttribute.setText(mBean.getSkuName());
            }
        }
        etWeight.setText(mBean.getUnitWeight());
        etMarketValue.setText(mBean.getMarketPrice());
        etSupplyPrice.setText(mBean.getSupplyPrice());
        etMemberPrice.setText(mBean.getMemberPrice());
        etOtherPriceKey.setText(mBean.getOtherPriceKey());
        etOtherPriceValue.setText(mBean.getOtherPriceValue());
        etRemark.setText(mBean.getRemark());
        tvCount.setText(String.format("%d/100",mBean.getRemark().length()));

        refreshList();
    }

    //刷新图片数据信息
    private void refreshList(){
        // Each loaded path goes before the placeholder, in the saved order.
        List<String> list = StringUtil.splitString(mBean.getPhotos(), ",");
        // An empty photos string leaves only the placeholder in the grid.
        if (!list.isEmpty()){
            for (String photo:list){
                GoodsPictureBean bean = new GoodsPictureBean();
                bean.setImage(photo);
                // With photos "a,b" the grid becomes [a, b, placeholder].
                mList.add(mList.size()-1,bean);
            }

            mAdapter.replaceData(mList);
        }
    }

    @Override
    public void getAutoBarCodeSuccess(String barCode) {
        dismissDialog();
        etBarCode.setText(barCode);
    }

    //点击保存的方法，如果添加了本地图片，则先上传图片，再请求保存操作，如果没有，直接请求保存
    private void toSave(){
        // Clearing first means a repeated save starts a fresh count instead of adding to URLs from
        // an earlier try.
        images.clear();
        String name = etName.getText().toString().trim();
        // Sort and unit are checked by their label text, which only refreshView or
        // onActivityResult fills.
        String sort = tvSort.getText().toString();
        String unit = tvUnit.getText().toString();
        String barCode = etBarCode.getText().toString().trim();
        String weight = etWeight.getText().toString().trim();
        String marketValue = etMarketValue.getText().toString().trim();
        String supplyPrice = etSupplyPrice.getText().toString().trim();
        String memberPrice = etMemberPrice.getText().toString().trim();
        String otherPriceKey = etOtherPriceKey.getText().toString().trim();
        String otherPriceValue = etOtherPriceValue.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();

        if (name.equals("")){
            ToastyHelper.normal("请输入商品名称");
            return;
        }
        if (sort.equals("")){
            ToastyHelper.normal("请选择商品分类");
            return;
        }
        if (unit.equals("")){
            ToastyHelper.normal("请选择商品单位");
            return;
        }
        if (weight.equals("")){
            ToastyHelper.normal("请输入单位重量");
            return;
        }
        // A weight such as ".5" is rejected; "0.5" passes.
        if (weight.startsWith(".")){
            ToastyHelper.normal("单位重量输入有误");
            return;
        }
        if (marketValue.equals("")){
            ToastyHelper.normal("请输入市场价");
            return;
        }
        if (supplyPrice.equals("")){
            ToastyHelper.normal("请输入供应价");
            return;
        }

        // Sort, unit and specs are not copied here because onActivityResult already put their ids
        // and display values into mBean.
        mBean.setName(name);
        mBean.setBarCode(barCode);
        mBean.setUnitWeight(weight);
        mBean.setMarketPrice(marketValue);
        mBean.setSupplyPrice(supplyPrice);
        mBean.setMemberPrice(memberPrice);
        mBean.setOtherPriceKey(otherPriceKey);
        mBean.setOtherPriceValue(otherPriceValue);
        mBean.setRemark(remark);

        showLoading(true);
        // Local files are uploaded and save waits in uploadSuccess until every item has an entry
        // in images. Without local files save starts at once.
        for (GoodsPictureBean bean:mList){
            if (bean.isFile()){
                mPresenter.uploadImage(new File(bean.getImage().substring(7)));
            }else {
                images.add(bean.getImage());
            }
        }
        // Called once here so a grid with no local files saves at once; with local files the count
        // is still short and the save waits for the uploads.
        savePhotos();
    }

    @Override
    public void uploadSuccess(String url) {
        dismissDialog();
        LogUtils.e(url);
        // Each upload adds one URL, and savePhotos checks again whether the count now matches.
        images.add(url);
        savePhotos();
    }

    //所有图片地址齐全后拼接为 photos 并提交
    private void savePhotos(){
        // Example: 3 grid entries, one of them a local file, leave images at 2 after the loop; the
        // upload's URL brings it to 3 and the save starts.
        if (images.size()==mList.size()){
            StringBuilder builder = new StringBuilder();
            // Empty or null entries are skipped. The joined order follows images: non-file entries
            // in grid order first, then uploaded URLs in the order their uploads reported back.
            for (String image:images){
                if (!StringUtils.isEmpty(image)){
                    builder.append(image).append(",");
                }
            }
            // Drops the trailing comma: "u1,u2," becomes "u1,u2"; no pictures leave "".
            if (builder.length()>0){
                builder.delete(builder.length()-1,builder.length());
            }
            mBean.setPhotos(builder.toString());

            saveRequest();
        }
    }

    //判断是编辑还是添加，请求接口提交数据
    private void saveRequest(){
        LogUtils.e(mBean);
        // isEdit is fixed in initViewAndData from whether a goods id was passed.
        if (isEdit){
            mPresenter.editGoods(mBean);
        }else {
            mPresenter.addGoods(mBean);
        }
    }

    @Override
    public void saveSuccess() {
        dismissDialog();
        ToastyHelper.success("保存成功");
        // Closing the screen is the only signal of success passed back; no result is set.
        finish();
    }

    @Override
    public void loadError(String message, boolean flag) {
        dismissDialog();
        ToastyHelper.normal(message);
    }


    //打开添加商品界面，传入商品id时为编辑
    public static void openActivity(Context context, String goodsId){
        // A null goodsId opens the screen in add mode.
        Intent intent = new Intent(context,AddGoodsActivity.class);
        intent.putExtra("GOODS_ID",goodsId);
        context.startActivity(intent);
    }

    //跳转到分类/单位选择界面
    private void toChoose(int type){
        Intent intent = new Intent(this, OptionRcyActivity.class);
        intent.putExtra("TYPE",type);
        // The attribute type doubles as request code, so onActivityResult tells a sort result from
        // a unit result by requestCode.
        startActivityForResult(intent,type);
    }

    //跳转到规格属性界面
    private void toSpecs(){
        Intent intent = new Intent(this, SpecsAttributeActivity.class);
        // The whole bean goes to the specs screen, and its result replaces mBean outright, so
        // earlier sort and unit choices survive only as far as the returned bean keeps them.
        intent.putExtra("GOODS_DETAIL_BEAN",mBean);
        startActivityForResult(intent,REQUEST_SPECS);
    }

    //启动扫码界面
    private void toScan(){
        // The scan result comes back through onActivityResult, where
        // IntentIntegrator.parseActivityResult picks it out.
        new IntentIntegrator(this).setCaptureActivity(CustomCaptureActivity.class) // 设置自定义的扫码界面
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES) // 扫描类型
                .setPrompt("对准条形码/二维码进行识别") // 设置提示语
                .setCameraId(0) // 选择摄像头
                .setBeepEnabled(true) // 扫完码之后提示音
                .setBarcodeImageEnabled(true)
                .initiateScan(); // 初始化扫码
    }


    private void initImagePick(){

        // Pictures in the picker are drawn through the app's Glide helper.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                GlideLoaderUtil.loadImage(context,path,imageView);
            }
        });
        // Multi-select of up to 9 pictures per trip to the picker, with a camera button and no
        // crop; each result is appended to the grid, so repeated trips add more.
        config = new ISListConfig.Builder()
                .multiSelect(true)  // 是否多选
                .rememberSelected(false) // 在多选的情况下，是否记住上次选择的
                .btnBgColor(ContextCompat.getColor(this, R.color.colorPrimary))  // 图片选择页按钮背景颜色
                .btnTextColor(Color.WHITE) // 图片选择页按钮文字颜色
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimary)) // 状态栏颜色
                .backResId(R.mipmap.icon_back_white) // 返回按钮icon
                .title("图片") // 图片选择页面标题文字
                .titleColor(Color.WHITE) // 图片选择页面标题文字颜色
                .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary)) // 图片选择页标题背景颜色
                .needCrop(false) // 是否裁剪
                .needCamera(true) // 是否显示相机按钮
                .maxNum(9) // 最大选择图片数量
                .build();

    }

    //申请读写权限
    private void getPermission(){
        // The picker opens only if all three permissions are already held; otherwise all three are
        // requested together.
        if (PermissionUtils.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.CAMERA)){
            ISNav.getInstance().toListActivity(this, config, REQUEST_IMAGE);
        }else {
            ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // An empty result array, as when the request is interrupted, does nothing; one denied
            // permission shows a warning and stops.
            if (grantResults.length != 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        ToastyHelper.warning("请授予读写权限");
                        return;
                    }
                }
                ISNav.getInstance().toListActivity(mContext, config, REQUEST_IMAGE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // parseActivityResult returns null for any request code other than its own scan code, so
        // scan results are handled first and everything else falls to the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            if (contents == null) {
                // Null contents means the scan was cancelled, and the barcode field keeps its
                // text.
                LogUtils.e("取消扫码");
            } else {
                etBarCode.setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK){
                if (data!=null){
                    if (requestCode == REQUEST_IMAGE){
                        List<String> selectImages = data.getStringArrayListExtra("result");
                        if (selectImages!=null){
                            for (String path:selectImages){
                                GoodsPictureBean bean = new GoodsPictureBean();
                                bean.setImage("file://"+path);
                                bean.setType(0);

                                // Inserted before the placeholder, so it stays last.
                                mList.add(mList.size()-1,bean);
                            }

                            mAdapter.replaceData(mList);
                        }
                    }else if (requestCode == AttributeType.TYPE_SORT){
                        // The option screen returns the chosen item as a serialized RcyBean under
                        // "RCY_BEAN"; its id goes into mBean and its name into the label that
                        // toSave checks.
                        RcyBean rcyBean = (RcyBean) data.getSerializableExtra("RCY_BEAN");
                        mBean.setClassificationDisPlay(rcyBean.getName());
                        mBean.setClassificationId(rcyBean.getId());
                        tvSort.setText(rcyBean.getName());
                        tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.color_text));
                    }else if (requestCode == AttributeType.TYPE_UNIT){
                        RcyBean rcyBean = (RcyBean) data.getSerializableExtra("RCY_BEAN");
                        mBean.setUnitDisPlay(rcyBean.getName());
                        mBean.setUnitId(rcyBean.getId());
                        tvUnit.setText(rcyBean.getName());
                        tvUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_text));
                    }else if (requestCode == REQUEST_SPECS){
                        mBean = (GoodsDetailBean) data.getSerializableExtra("GOODS_DETAIL_BEAN");
                        // The attribute label shows the returned bean's specs text.
                        tvAttribute.setText(mBean.getSpecs());
                        tvAttribute.setTextColor(ContextCompat.getColor(mContext, R.color.color_text));
                    }
                }
            }
        }
    }

}
