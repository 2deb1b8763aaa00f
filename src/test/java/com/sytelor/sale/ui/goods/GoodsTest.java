package com.sytelor.sale.ui.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.goods.bean.GoodsBean;
import com.sytelor.sale.ui.goods.weight.AddGoodsActivity;
import com.sytelor.sale.ui.goods.weight.BarCodeActivity;
import com.sytelor.sale.ui.goods.weight.GoodsDetailActivity;
import com.sytelor.sale.ui.goods.weight.GoodsFragment;
import com.sytelor.sale.ui.goods.weight.OptionRcyActivity;
import com.sytelor.sale.ui.goods.weight.SpecsAttributeActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.stock.StockShop;
import com.xwc.imageselector.ISListActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.Goods;

import static com.sytelor.sale.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods jobs (J25-J35), each from the login screen of a fresh account with its own store,
 * through the goods tab and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    private Data data;
    private Data.Store store;
    private String phone;

    @Before
    public void setUp() {
        data = StandIn.server().data();
        phone = StandIn.freshPhone();
        // The store name carries the phone number, so every test's store is distinct; the password
        // must match the one goodsTab signs in with.
        store = StandIn.newStore(phone, "123456", "货店" + phone);
    }

    // ---- the store's data ----

    private Goods.Option option(int type, String name) {
        // Builds an option of the given type for this store and inserts it through Goods.options;
        // goods fields point at the returned option's id.
        Goods.Option o = new Goods.Option();
        o.storeId = store.id;
        o.skuType = type;
        o.name = name;
        return Goods.options(data).insert(o);
    }

    private Goods goods(String name, Goods.Option category) {
        return data.goods.insert(newGoods(name, category));
    }

    /** Goods with the required fields, not stored yet. */
    private Goods newGoods(String name, Goods.Option category) {
        Goods g = new Goods();
        g.storeId = store.id;
        g.name = name;
        g.classificationId = category.id;
        // Each goods gets its own unit option, named 个 plus the goods name. That is why the detail
        // shows 单位：个牛奶 and the barcode screen shows 个牛奶.
        g.unitId = option(Goods.TYPE_UNIT, "个" + name).id;
        g.unitWeight = new BigDecimal("1");
        // These defaults show as ￥9.9 in the detail and as the supply price ￥5 on the barcode
        // screen.
        g.marketPrice = new BigDecimal("9.9");
        g.supplyPrice = new BigDecimal("5");
        return g;
    }

    private String photo() throws Exception {
        // Stores a 4 × 3 JPEG as an upload and returns the path; a goods' photos field holds such
        // paths joined by commas.
        return data.storeUpload("image/jpeg", jpeg(4, 3));
    }

    private static byte[] jpeg(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image starts all black, so these images differ only by size; that is
        // why the picked files use the widths 3, 4 and 5.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    // ---- the app's screens ----

    /** 饼干1 to 饼干12 in 食品: one page and two rows more. */
    private void twelveBiscuits() {
        Goods.Option food = option(Goods.TYPE_CLASSIFICATION, "食品");
        for (int i = 1; i <= 12; i++) {
            // Later goods are listed first, so the first page of 10 runs from 饼干12 down to 饼干3.
            goods("饼干" + i, food);
        }
    }

    private GoodsFragment goodsTab() {
        MainActivity main = StandIn.signIn(phone, "123456");
        StandIn.click(main, R.id.tv_goods);
        // The tab is looked up by its fragment tag after the tv_goods tap.
        return (GoodsFragment) main.getSupportFragmentManager().findFragmentByTag("goods");
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(GoodsFragment tab) {
        List<String> out = new ArrayList<>();
        RecyclerView list = tab.getView().findViewById(R.id.list_goods);
        // Reads the adapter's data, not the laid-out rows, so goods not yet scrolled into view
        // still count.
        for (GoodsBean b : ((BaseQuickAdapter<GoodsBean, ?>) list.getAdapter()).getData()) {
            out.add(b.getName());
        }
        return out;
    }

    private static void awaitNames(GoodsFragment tab, String... expected) {
        StandIn.await(() -> names(tab).equals(Arrays.asList(expected)));
    }

    private static SmartRefreshLayout refresh(GoodsFragment tab) {
        return tab.getView().findViewById(R.id.smart_refresh);
    }

    /** A view of the goods row with the name: the row itself or a swipe action. */
    private static View goodsRow(GoodsFragment tab, String name, int id) {
        RecyclerView list = tab.getView().findViewById(R.id.list_goods);
        // indexOf gives -1 for a missing name, and StandIn.await accepts any value other than null
        // or false. The contains check turns a missing name into null, so the polling goes on.
        int position = StandIn.await(() -> names(tab).contains(name) ? names(tab).indexOf(name) : null);
        // Scrolling brings the row's holder into being; until then
        // findViewHolderForAdapterPosition gives null, which the next await waits out.
        list.scrollToPosition(position);
        return StandIn.await(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView.findViewById(id);
        });
    }

    /** Taps the row of a list (screen, popup) that shows the text. */
    private static void tapRow(RecyclerView list, String text) {
        StandIn.click(StandIn.await(() -> {
            ArrayList<View> found = new ArrayList<>();
            // The loop stops at the first child whose views show the text. The row view itself is
            // returned, so the tap reaches the row's own listener.
            for (int i = 0; i < list.getChildCount() && found.isEmpty(); i++) {
                list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }));
    }

    /** Pairs of a view id and the text it shows. */
    private static void assertTexts(Activity activity, Object... idsAndTexts) {
        // Ids sit at even indexes and their texts at the next odd one; a list of odd length throws
        // at its last id.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], text(activity, (Integer) idsAndTexts[i]));
        }
    }

    /** Opens the picker from the row, taps the option and confirms it. */
    private static void pick(Activity from, int rowId, String name) {
        StandIn.click(from, rowId);
        // The row tap must have started the picker; StandIn.next fails otherwise.
        OptionRcyActivity picker = StandIn.next(from, OptionRcyActivity.class);
        tapRow(picker.findViewById(R.id.list_option), name);
        StandIn.click(picker, R.id.tv_confirm);
        // The picker's confirm only sets its result; the calling screen sees the choice once
        // returnResult hands it back.
        StandIn.returnResult(from, picker);
    }

    private AddGoodsActivity addScreen(GoodsFragment tab) {
        StandIn.clickTitleRight(tab.getView());
        return StandIn.next(tab.getActivity(), AddGoodsActivity.class);
    }

    private static void save(AddGoodsActivity add) {
        StandIn.click(add, R.id.tv_save);
        StandIn.awaitToast("保存成功");
        assertTrue(add.isFinishing());
    }

    private static void saveSays(AddGoodsActivity add, String message) {
        StandIn.click(add, R.id.tv_save);
        // The toast is read right after the tap, without waiting, so each of these messages must
        // come from checks the screen makes before any reply from the server.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static GoodsDetailActivity detail(GoodsFragment tab, String name) {
        // Refreshes first, so goods added since the tab last loaded are in the list where the row
        // is looked up.
        refresh(tab).autoRefresh();
        StandIn.click(goodsRow(tab, name, R.id.rl_item));
        GoodsDetailActivity detail = StandIn.next(tab.getActivity(), GoodsDetailActivity.class);
        // The name is awaited so that the fields read afterwards belong to this goods.
        StandIn.await(() -> text(detail, R.id.tv_name).equals(name));
        return detail;
    }

    // ---- J25 ----

    @Test
    public void listPagesToItsEndFiltersByCategoryAndSearchesByName() {
        Goods.Option food = option(Goods.TYPE_CLASSIFICATION, "食品");
        Goods.Option drink = option(Goods.TYPE_CLASSIFICATION, "饮料");
        for (int i = 1; i <= 12; i++) {
            goods("饼干" + i, food);
        }
        goods("可乐", drink);
        GoodsFragment tab = goodsTab();
        // The first page holds 10 of the 13 goods, with 可乐 first because it was inserted last.
        StandIn.await(() -> names(tab).size() == 10);
        assertEquals("可乐", names(tab).get(0));

        // autoLoadMore returns true when it starts a load; the second page brings the last three,
        // ending with 饼干1 at index 12.
        assertTrue(refresh(tab).autoLoadMore());
        StandIn.await(() -> names(tab).size() == 13);
        assertEquals("饼干1", names(tab).get(12));
        assertFalse("a short page is the end", refresh(tab).autoLoadMore());

        // The category popup lists 饮料 by name; picking it leaves only 可乐 and shows 饮料 on the
        // filter.
        tapRow(StandIn.openPopup(tab.getView().findViewById(R.id.tv_sort)).findViewById(R.id.list_value), "饮料");
        awaitNames(tab, "可乐");
        assertEquals("饮料", text(tab.getView(), R.id.tv_sort));
        tapRow(StandIn.openPopup(tab.getView().findViewById(R.id.tv_sort)).findViewById(R.id.list_value), "全部分类");
        StandIn.await(() -> names(tab).size() == 10);

        EditText search = tab.getView().findViewById(R.id.et_search);
        search.setText("饼干1");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 饼干1 matches part of each name, so 饼干10 to 饼干12 come too, newest first.
        awaitNames(tab, "饼干12", "饼干11", "饼干10", "饼干1");
        search.setText("没有这种");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.await(() -> !refresh(tab).isShown());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainAndItsRowsCome() {
        twelveBiscuits();
        GoodsFragment tab = goodsTab();
        StockShop.failOneLoadMore(refresh(tab), tab.getView().findViewById(R.id.list_goods), "invoicing/goods/findGoodsList", 12);
        // After the failed load-more and the one that follows, the oldest biscuit ends the list at
        // index 11, the twelfth row.
        assertEquals("饼干1", names(tab).get(11));
    }

    @Test
    public void aRowReusedForGoodsWithoutPhotosShowsNoPicture() throws Exception {
        Goods.Option drink = option(Goods.TYPE_CLASSIFICATION, "饮料");
        goods("牛奶", drink);
        Goods cola = newGoods("可乐", drink);
        // Only 可乐 has a photo. It is inserted after 牛奶, so its row is listed first.
        cola.photos = photo();
        data.goods.insert(cola);
        GoodsFragment tab = goodsTab();
        ImageView thumb = (ImageView) goodsRow(tab, "可乐", R.id.iv_image);
        StandIn.await(() -> thumb.getDrawable() != null);

        EditText search = tab.getView().findViewById(R.id.et_search);
        search.setText("牛奶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitNames(tab, "牛奶");
        // After the search, 牛奶 sits in the row that showed the cola photo: the same ImageView is
        // bound again and must lose the old picture.
        assertSame(thumb, goodsRow(tab, "牛奶", R.id.iv_image));
        assertNull(thumb.getDrawable());
    }

    // ---- J26 ----

    @Test
    public void scannedCodeSearchesTheGoodsTab() {
        Goods.Option drink = option(Goods.TYPE_CLASSIFICATION, "饮料");
        goods("可乐", drink);
        Goods milk = newGoods("牛奶", drink);
        milk.barCode = "6901234567892";
        data.goods.insert(milk);
        GoodsFragment tab = goodsTab();
        awaitNames(tab, "牛奶", "可乐");

        StandIn.click(tab.getView().findViewById(R.id.iv_scan));
        // The scanner's result carries the code as an EAN_13 read; the tab puts it in the search
        // box and narrows the list to 牛奶.
        StandIn.scan(tab.getActivity(), "6901234567892");
        awaitNames(tab, "牛奶");
        assertEquals("6901234567892", text(tab.getView(), R.id.et_search));
    }

    // ---- J27 ----

    @Test
    public void detailShowsTheFieldsThePhotosAndTheMenu() throws Exception {
        Goods g = newGoods("牛奶", option(Goods.TYPE_CLASSIFICATION, "饮料"));
        g.photos = photo() + "," + photo();
        g.modelId = option(Goods.TYPE_MODEL, "X1").id;
        g.colourId = option(Goods.TYPE_COLOUR, "白色").id;
        g.barCode = "6901234567892";
        g.memberPrice = new BigDecimal("8");
        g.remark = "冷藏";
        data.goods.insert(g);
        GoodsDetailActivity detail = detail(goodsTab(), "牛奶");

        // The attribute line joins the model and colour names with a comma; the prices keep the
        // form they were stored in, ￥9.9 and ￥8.
        assertTexts(detail, R.id.tv_unit, "单位：个牛奶", R.id.tv_sort, "饮料", R.id.tv_barcode, "6901234567892",
                R.id.tv_attribute, "X1,白色", R.id.tv_market_value, "￥9.9", R.id.tv_member_price, "￥8",
                R.id.tv_remark, "冷藏");
        // No other price was stored, so its row stays hidden.
        assertFalse(detail.findViewById(R.id.ll_other_price).isShown());
        // The banner's first child is taken as the page holder, with one ImageView per photo; both
        // must get a drawable.
        ViewGroup pager = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner_goods)).getChildAt(0);
        StandIn.await(() -> pager.getChildCount() == 2
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ImageView) pager.getChildAt(1)).getDrawable() != null);

        StandIn.clickTitleRight(detail.getWindow().getDecorView());
        tapRow(StandIn.popup().findViewById(R.id.list_menu), "查看条形码");
        Intent barcode = shadowOf(detail).getNextStartedActivity();
        assertEquals(BarCodeActivity.class.getName(), barcode.getComponent().getClassName());
        // The barcode screen gets the goods' id as a string in the ID extra.
        assertEquals(String.valueOf(g.id), barcode.getStringExtra("ID"));
    }

    // ---- J28 ----

    @Test
    public void addedGoodsComeBackTheSameInTheDetail() {
        option(Goods.TYPE_CLASSIFICATION, "食品");
        option(Goods.TYPE_UNIT, "袋");
        GoodsFragment tab = goodsTab();
        AddGoodsActivity add = addScreen(tab);
        StandIn.type(add, R.id.et_name, "薯片");
        pick(add, R.id.ll_sort, "食品");
        pick(add, R.id.ll_unit, "袋");
        StandIn.type(add, R.id.et_bar_code, "6900000000012");
        StandIn.type(add, R.id.et_weight, "0.25");
        StandIn.type(add, R.id.et_market_value, "12.5");
        StandIn.type(add, R.id.et_supply_price, "8");
        StandIn.type(add, R.id.et_member_price, "11");
        StandIn.type(add, R.id.et_other_price_key, "批发价");
        StandIn.type(add, R.id.et_other_price_value, "10");
        StandIn.type(add, R.id.et_remark, "原味");
        save(add);

        GoodsDetailActivity detail = detail(tab, "薯片");
        // With no specs picked, the attribute line reads 无; every other field comes back as typed.
        assertTexts(detail, R.id.tv_unit, "单位：袋", R.id.tv_sort, "食品", R.id.tv_barcode, "6900000000012",
                R.id.tv_attribute, "无", R.id.tv_weight, "0.25", R.id.tv_market_value, "￥12.5",
                R.id.tv_supply_price, "￥8", R.id.tv_member_price, "￥11", R.id.tv_other_price_key, "批发价",
                R.id.tv_other_price_value, "￥10", R.id.tv_remark, "原味");
    }

    @Test
    public void addChecksComeInTheCodesOrderThenTheServerHasItsSay() {
        option(Goods.TYPE_CLASSIFICATION, "食品");
        option(Goods.TYPE_UNIT, "袋");
        Goods taken = newGoods("可乐", option(Goods.TYPE_CLASSIFICATION, "饮料"));
        taken.barCode = "6901234567892";
        data.goods.insert(taken);
        AddGoodsActivity add = addScreen(goodsTab());

        // Each save names the first field still missing, in the order name, category, unit,
        // weight, market price and supply price.
        saveSays(add, "请输入商品名称");
        StandIn.type(add, R.id.et_name, "薯片");
        saveSays(add, "请选择商品分类");
        pick(add, R.id.ll_sort, "食品");
        saveSays(add, "请选择商品单位");
        pick(add, R.id.ll_unit, "袋");
        saveSays(add, "请输入单位重量");
        // .5 fills the weight field but fails its format check, while 0.5 passes.
        StandIn.type(add, R.id.et_weight, ".5");
        saveSays(add, "单位重量输入有误");
        StandIn.type(add, R.id.et_weight, "0.5");
        saveSays(add, "请输入市场价");
        StandIn.type(add, R.id.et_market_value, "3");
        saveSays(add, "请输入供应价");
        StandIn.type(add, R.id.et_supply_price, "2");
        StandIn.type(add, R.id.et_bar_code, "6901234567892");
        // All local checks pass now, and only the server knows that the code belongs to 可乐. So the
        // toast is awaited, the screen must stay open and no 薯片 may be stored.
        StandIn.click(add, R.id.tv_save);
        StandIn.awaitToast("条形码已被其他商品使用");
        assertFalse(add.isFinishing());
        assertNull(data.goods.first(g -> g.storeId == store.id && g.name.equals("薯片")));
    }

    // ---- J29 ----

    @Test
    public void pickedPhotosAreUploadedAndServedBack() throws Exception {
        option(Goods.TYPE_CLASSIFICATION, "食品");
        option(Goods.TYPE_UNIT, "袋");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        List<String> picked = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            File file = new File(dir, i + ".jpg");
            Files.write(file.toPath(), jpeg(i + 2, 3));
            picked.add(file.getAbsolutePath());
        }
        GoodsFragment tab = goodsTab();
        AddGoodsActivity add = addScreen(tab);
        RecyclerView grid = add.findViewById(R.id.list_picture);
        String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};

        // Permissions are denied first, so the tap asks for all three, in this order.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        StandIn.click(grid.getChildAt(0).findViewById(R.id.iv_image));
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(Arrays.asList(permissions), Arrays.asList(asked.requestedPermissions));
        // Drains any screen the tap started, so the null check below sees only what the denied
        // answer starts.
        shadowOf(add).getNextStartedActivity();
        // The results {0, -1, 0} grant storage write and camera but deny storage read, since
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1. One denial is enough for the toast
        // and for no picker.
        add.onRequestPermissionsResult(asked.requestCode, permissions, new int[]{0, -1, 0});
        assertEquals("请授予读写权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        StandIn.click(grid.getChildAt(0).findViewById(R.id.iv_image));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(ISListActivity.class.getName(), picker.getComponent().getClassName());
        // The image selector's result hands back the three file paths under result.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(picked)));
        // The grid holds three photos plus the add tile, which sits after them; deleting child 1
        // removes the second picked file.
        StandIn.await(() -> grid.getChildCount() == 4);
        StandIn.click(grid.getChildAt(1).findViewById(R.id.iv_delete));
        StandIn.await(() -> grid.getChildCount() == 3);

        StandIn.type(add, R.id.et_name, "薯片");
        pick(add, R.id.ll_sort, "食品");
        pick(add, R.id.ll_unit, "袋");
        StandIn.type(add, R.id.et_weight, "1");
        StandIn.type(add, R.id.et_market_value, "3");
        StandIn.type(add, R.id.et_supply_price, "2");
        save(add);

        picked.remove(1);
        // Uploads are stored under new paths, so files and uploads are compared by their bytes, as
        // sets that ignore order; the different widths keep the bytes of the three files apart.
        HashSet<String> files = new HashSet<>();
        for (String path : picked) {
            files.add(Arrays.toString(Files.readAllBytes(new File(path).toPath())));
        }
        HashSet<String> uploads = new HashSet<>();
        for (String path : data.goods.first(g -> g.storeId == store.id && g.name.equals("薯片")).photoList()) {
            uploads.add(Arrays.toString(data.upload(path).bytes));
        }
        assertEquals(files, uploads);
        // A refresh brings 薯片 into the list, and its thumbnail must load from the served upload.
        refresh(tab).autoRefresh();
        ImageView thumb = (ImageView) goodsRow(tab, "薯片", R.id.iv_image);
        StandIn.await(() -> thumb.getDrawable() != null);
    }

    // ---- J30 ----

    @Test
    public void autoCodeIsOneNoGoodsHasAndScanFillsTheCode() {
        Goods taken = newGoods("可乐", option(Goods.TYPE_CLASSIFICATION, "饮料"));
        taken.barCode = "2000000000015";
        data.goods.insert(taken);
        AddGoodsActivity add = addScreen(goodsTab());

        StandIn.click(add, R.id.tv_auto);
        // The code field stays empty until the generated code arrives, so empty text counts as not
        // there yet.
        String code = StandIn.await(() -> text(add, R.id.et_bar_code).isEmpty() ? null : text(add, R.id.et_bar_code));
        assertTrue(code.matches("\\d{13}"));
        // The generated 13-digit code must differ from every barcode in the store, including 可乐's
        // 2000000000015.
        assertNull(data.goods.first(g -> g.storeId == store.id && code.equals(g.barCode)));

        StandIn.click(add, R.id.iv_scan);
        // The scanned code replaces the generated one in the same field.
        StandIn.scan(add, "6901234567892");
        assertEquals("6901234567892", text(add, R.id.et_bar_code));
    }

    // ---- J31 ----

    @Test
    public void optionPickerListsItsTypeAddsAnOptionAndReturnsTheChosenOne() {
        option(Goods.TYPE_CLASSIFICATION, "食品");
        option(Goods.TYPE_UNIT, "个");
        AddGoodsActivity add = addScreen(goodsTab());
        StandIn.click(add, R.id.ll_unit);
        OptionRcyActivity picker = StandIn.next(add, OptionRcyActivity.class);
        RecyclerView list = picker.findViewById(R.id.list_option);
        // The unit picker starts with the heading 全部单位 and this store's only unit option, 个.
        assertEquals("全部单位", text(picker, R.id.tv_option));
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        // Adds 箱 twice: the first is accepted and the second refused as a unit that already
        // exists, so the list ends with two entries.
        for (String expected : new String[]{"添加成功", "该单位已存在"}) {
            StandIn.clickTitleRight(picker.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_content)).setText("箱");
            StandIn.clickDialog(R.id.tv_confirm);
            StandIn.awaitToast(expected);
        }
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        tapRow(list, "箱");
        StandIn.click(picker, R.id.tv_confirm);
        StandIn.returnResult(add, picker);
        assertEquals("箱", text(add, R.id.tv_unit));
    }

    // ---- J32 ----

    @Test
    public void specsScreenSetsTheAttributesAndReturnsTheBean() {
        Goods g = newGoods("T恤", option(Goods.TYPE_CLASSIFICATION, "服装"));
        g.modelId = option(Goods.TYPE_MODEL, "X1").id;
        data.goods.insert(g);
        option(Goods.TYPE_BRAND, "品牌A");
        option(Goods.TYPE_COLOUR, "红色");
        option(Goods.TYPE_CUSTOM_FIRST, "纯棉");
        option(Goods.TYPE_CUSTOM_SECOND, "加大");
        GoodsFragment tab = goodsTab();
        // The row's edit action opens the add screen filled with this goods, awaited by its name.
        StandIn.click(goodsRow(tab, "T恤", R.id.tv_edit));
        AddGoodsActivity edit = StandIn.next(tab.getActivity(), AddGoodsActivity.class);
        StandIn.await(() -> text(edit, R.id.et_name).equals("T恤"));

        StandIn.click(edit, R.id.ll_specs);
        SpecsAttributeActivity specs = StandIn.next(edit, SpecsAttributeActivity.class);
        // The specs screen already shows the model stored on the goods.
        assertEquals("X1", text(specs, R.id.tv_model));
        pick(specs, R.id.ll_brand, "品牌A");
        pick(specs, R.id.ll_colour, "红色");
        pick(specs, R.id.ll_custom_first, "纯棉");
        pick(specs, R.id.ll_custom_second, "加大");
        assertEquals("红色", text(specs, R.id.tv_colour));
        // The right side of the title bar finishes the specs screen with its result, which
        // returnResult hands to the edit screen.
        StandIn.clickTitleRight(specs.getWindow().getDecorView());
        assertTrue(specs.isFinishing());
        StandIn.returnResult(edit, specs);
        // The attribute line joins the five names in the order model, brand, colour, first custom,
        // second custom.
        assertEquals("X1,品牌A,红色,纯棉,加大", text(edit, R.id.tv_attribute));
        save(edit);

        Goods saved = data.goods.get(g.id);
        assertEquals(g.modelId, saved.modelId);
        assertEquals("品牌A", Goods.optionName(data, saved.brandId));
        assertEquals("红色", Goods.optionName(data, saved.colourId));
        // The first custom option is stored as customKeyFirstId and the second as
        // customValueSecondId.
        assertEquals("纯棉", Goods.optionName(data, saved.customKeyFirstId));
        assertEquals("加大", Goods.optionName(data, saved.customValueSecondId));
    }

    // ---- J33 ----

    @Test
    public void editSavesTheMemberPriceAndThePhotosLeftInTheirOrder() throws Exception {
        Goods g = newGoods("牛奶", option(Goods.TYPE_CLASSIFICATION, "饮料"));
        String[] photos = {photo(), photo(), photo()};
        g.photos = String.join(",", photos);
        g.memberPrice = new BigDecimal("8");
        data.goods.insert(g);
        GoodsDetailActivity detail = detail(goodsTab(), "牛奶");
        StandIn.clickTitleRight(detail.getWindow().getDecorView());
        tapRow(StandIn.popup().findViewById(R.id.list_menu), "编辑");
        AddGoodsActivity edit = StandIn.next(detail, AddGoodsActivity.class);
        StandIn.await(() -> text(edit, R.id.et_name).equals("牛奶"));
        assertEquals("饮料", text(edit, R.id.tv_sort));
        assertEquals("8", text(edit, R.id.et_member_price));

        RecyclerView grid = edit.findViewById(R.id.list_picture);
        // Three photos plus the add tile; deleting child 1 drops the middle photo.
        StandIn.await(() -> grid.getChildCount() == 4);
        StandIn.click(grid.getChildAt(1).findViewById(R.id.iv_delete));
        StandIn.type(edit, R.id.et_name, "鲜牛奶");
        StandIn.type(edit, R.id.et_member_price, "7.5");
        save(edit);

        Goods saved = data.goods.get(g.id);
        assertEquals("鲜牛奶", saved.name);
        assertEquals("7.5", Goods.text(saved.memberPrice));
        // The photos left keep their order, first and third, joined by a comma.
        assertEquals(photos[0] + "," + photos[2], saved.photos);
    }

    // ---- J34 ----

    @Test
    public void deletedGoodsLeaveTheListFromTheSwipeAndFromTheDetailMenu() {
        twelveBiscuits();
        GoodsFragment tab = goodsTab();
        StandIn.await(() -> names(tab).size() == 10);
        // 饼干12 is the first row; its swipe delete asks for a confirm before the goods leaves the
        // server's data.
        StandIn.click(goodsRow(tab, "饼干12", R.id.iv_delete));
        StandIn.clickDialog(R.id.tv_confirm);
        StandIn.awaitToast("删除成功");
        assertFalse(names(tab).contains("饼干12"));
        assertNull(data.goods.first(g -> g.storeId == store.id && g.name.equals("饼干12")));
        // After the delete, the next page must follow on without repeating any name.
        assertTrue(refresh(tab).autoLoadMore());
        StandIn.await(() -> names(tab).contains("饼干1"));
        assertEquals("no row twice", new HashSet<>(names(tab)).size(), names(tab).size());

        // Deleting again, this time from the detail menu, finishes the detail screen.
        GoodsDetailActivity detail = detail(tab, "饼干5");
        StandIn.clickTitleRight(detail.getWindow().getDecorView());
        tapRow(StandIn.popup().findViewById(R.id.list_menu), "删除");
        StandIn.clickDialog(R.id.tv_confirm);
        StandIn.await(detail::isFinishing);
        assertNull(data.goods.first(g -> g.storeId == store.id && g.name.equals("饼干5")));
        refresh(tab).autoRefresh();
        // Ten biscuits are left after the two deletes, so one refreshed page holds them all and
        // none of them is 饼干5.
        StandIn.await(() -> names(tab).size() == 10 && !names(tab).contains("饼干5"));
    }

    // ---- J35 ----

    @Test
    public void barcodeScreenDrawsTheCodeAndShowsTheFields() throws Exception {
        Goods g = newGoods("牛奶", option(Goods.TYPE_CLASSIFICATION, "饮料"));
        g.barCode = "6901234567892";
        g.colourId = option(Goods.TYPE_COLOUR, "白色").id;
        data.goods.insert(g);
        GoodsFragment tab = goodsTab();
        StandIn.click(goodsRow(tab, "牛奶", R.id.tv_view_barcode));
        BarCodeActivity screen = StandIn.next(tab.getActivity(), BarCodeActivity.class);
        StandIn.await(() -> text(screen, R.id.tv_name).equals("牛奶"));

        assertTexts(screen, R.id.tv_barcode, "6901234567892", R.id.tv_sort, "饮料", R.id.tv_unit, "个牛奶",
                R.id.tv_attribute, "白色", R.id.tv_supply_price, "￥5");
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) screen.findViewById(R.id.iv_barcode)).getDrawable()).getBitmap();
        // The drawn code is read back from the ImageView's bitmap with ZXing and must give the
        // same 13 digits.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals("6901234567892",
                new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }
}
