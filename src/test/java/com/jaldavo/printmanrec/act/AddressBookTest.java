/*
 * Robolectric tests drive the address book (AddressListAct with its sender and receiver pages) and
 * the address form (AddressEditAct) through their views, then check the outcome on the server
 * through AddressApi or in the local AddressDbManager store. Helpers build each screen with the
 * intent extras it reads, find a page's RecyclerView, and read or delete addresses on the server
 * directly. The form's sub-screens (suggestions, camera) are built from the intent the form itself
 * started, and returnTo hands their result back to the form. The tests rely on the seed data
 * having one sender "赵六" in category 1 and one receiver "孙七" in category 2.
 */
package com.jaldavo.printmanrec.act;

import static com.jaldavo.printmanrec.Screen.click;
import static com.jaldavo.printmanrec.Screen.row;
import static com.jaldavo.printmanrec.Screen.text;
import static com.jaldavo.printmanrec.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.address.AddressApi;
import com.jaldavo.printmanrec.db.AddressDbManager;
import com.jaldavo.printmanrec.entity.AddressNew;
import com.jaldavo.printmanrec.fragment.ReceiverAddressFrag;
import com.jaldavo.printmanrec.fragment.SenderAddressFrag;
import com.jaldavo.printmanrec.services.LocationService;
import com.jaldavo.printmanrec.utils.takePhoto.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The address book and the address form. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    /**
     * Context for the explicit intents that start each screen under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() throws Exception {
        Screen.signIn();
    }

    /**
     * Builds the form and runs it through setup so its views exist. addressType decides the side:
     * 2 saves a category 2 (receiver) address, as
     * newReceiverWithPickedRegionAndEditedSenderAreSaved checks on the server. WORK_TYPE 0 is the
     * plain form, without the order id the order detail screen passes.
     */
    private AddressEditAct form(int addressType) {
        Intent intent = new Intent(app, AddressEditAct.class).putExtra("addressType", addressType).putExtra("WORK_TYPE", 0);
        return Robolectric.buildActivity(AddressEditAct.class, intent).setup().get();
    }

    /**
     * Looks through every fragment the book has attached and returns the R.id.rcv list of the
     * first one of the wanted class. If no such page is attached it throws an AssertionError
     * naming the page, so the test fails there instead of on a null list.
     */
    private static RecyclerView list(AddressListAct book, Class<? extends Fragment> page) {
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.rcv);
        }
        throw new AssertionError(page.getSimpleName());
    }

    /**
     * The "index" extra is passed through unchanged. With 1 a row click picks the address and
     * finishes the book; with 2 the tests delete rows.
     */
    private AddressListAct book(int index) {
        return Robolectric.buildActivity(AddressListAct.class, new Intent(app, AddressListAct.class).putExtra("index", index)).setup().get();
    }

    /** The user's addresses as the server lists them: "category name mobile/phone region address". */
    private static List<String> onServer() throws Exception {
        // Collects one line per address from the callback into rows. The test fails unless at
        // least one address comes back, so an empty server account cannot be checked with this
        // helper.
        final List<String> rows = new ArrayList<>();
        // Each row is built as category, name, mobile "/" phone, region and street. Province, city
        // and district are joined with no separator. An empty phone leaves nothing after the
        // slash, as in "1 赵六 13700000001/ 上海市上海市浦东新区 张杨路500号".
        AddressApi.getAddressList("101", (data, n) -> {
            for (AddressNew a : data) {
                rows.add(a.getCategoryCode() + " " + a.getRealName() + " " + a.getMobile() + "/" + a.getPhone() + " "
                        + a.getProvince() + a.getCity() + a.getDistrict() + " " + a.getAddress());
            }
        });
        assertTrue(Screen.until(() -> !rows.isEmpty()));
        return rows;
    }

    /** Deletes the user's addresses of a category on the server, as another client would. */
    private static void removeOnServer(int category) throws Exception {
        // Fetches all addresses, then deletes those of the given category one request at a time.
        final List<AddressNew> all = new ArrayList<>();
        AddressApi.getAddressList("101", (data, n) -> all.addAll(data));
        assertTrue(Screen.until(() -> !all.isEmpty()));
        final List<Boolean> deleted = new ArrayList<>();
        for (AddressNew a : all) {
            if (a.getCategoryCode() == category) AddressApi.deleteAddress("101", a.getId(), (ok, n) -> deleted.add(ok));
        }
        // The deletions count as done only when exactly one came back successful. So the category
        // must hold exactly one address: with zero or two matches the list never equals [true] and
        // the test fails.
        assertTrue(Screen.until(() -> deleted.equals(Arrays.asList(true))));
    }

    /**
     * Clicks every row of the given picker column whose item equals name, building a fresh row
     * view for the click. If no row matches, nothing is clicked and no error is raised here.
     */
    private static void pick(Dialog picker, int column, String name) {
        ListView list = picker.findViewById(column);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
    }

    /** Opens the suggestion screen from the detail field; returns it with its started intent. */
    private static CommunityBuildingSchoolActivity suggestions(AddressEditAct form, Intent[] asked) {
        // Clicking the detail field makes the form start the suggestion screen.
        click(form.findViewById(R.id.et_detailarea));
        // The started intent is stored in the caller's one-element array. This builds the screen
        // with the form's own extras and keeps the intent for returnTo.
        asked[0] = shadowOf(form).getNextStartedActivity();
        return Robolectric.buildActivity(CommunityBuildingSchoolActivity.class, asked[0]).setup().get();
    }

    private static void returnTo(AddressEditAct form, Intent asked, Activity screen) {
        // Delivers the screen's result code and intent to the form against the intent it started.
        // The form then handles it as the result of its own request.
        shadowOf(form).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void bookListsBothSidesPicksOneAndDeletesOnServer() throws Exception {
        final AddressListAct picker = book(1);
        // Both titles show a count of 1, one seeded address per side.
        assertTrue(Screen.until(() -> Screen.texts(picker.findViewById(R.id.magic_indicator))
                .containsAll(Arrays.asList("寄件人地址(1)", "收件人地址(1)"))));
        // Looks up the receiver row only to see that the page has loaded; the returned row is not
        // used.
        row(list(picker, ReceiverAddressFrag.class), "孙七");
        // In a book opened with index 1, clicking a sender row picks it: the book finishes and
        // puts the address in its result under "address".
        click(row(list(picker, SenderAddressFrag.class), "赵六"));
        assertTrue(picker.isFinishing());
        AddressNew picked = shadowOf(picker).getResultIntent().getParcelableExtra("address");
        assertEquals("张杨路500号", picked.getAddress());

        final AddressListAct book = book(2);
        // Deletes the receiver through its row's delete button, then confirms in the dialog.
        click(row(list(book, ReceiverAddressFrag.class), "孙七").findViewById(R.id.tv_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Screen.until(() -> Screen.texts(book.findViewById(R.id.magic_indicator)).contains("收件人地址(0)")));
        // Only the sender is left on the server, so the delete reached it.
        assertEquals(Arrays.asList("1 赵六 13700000001/ 上海市上海市浦东新区 张杨路500号"), onServer());
    }

    @Test
    public void refreshAfterAddressesWereRemovedElsewhereEmptiesBothPages() throws Exception {
        AddressListAct book = book(2);
        final RecyclerView receivers = list(book, ReceiverAddressFrag.class);
        final RecyclerView senders = list(book, SenderAddressFrag.class);
        // Waits for the receiver row so the list has loaded before the server changes behind it.
        row(receivers, "孙七");
        // Removes the receiver on the server, so the screen's list is stale until refreshed.
        removeOnServer(2);
        Screen.pullToRefresh(receivers);
        // Only the refresh header, back at rest, is left, and the stored copy is the empty list.
        assertTrue(Screen.until(() -> Screen.texts(receivers).equals(Arrays.asList("下拉刷新"))));
        // After refreshing the receiver page the store holds 0 entries; after refreshing the
        // sender page it holds 1 again. Each refresh replaces the stored copy with that page's
        // answer.
        assertEquals(0, AddressDbManager.getInstance().loadAll(AddressNew.class).size());
        Screen.pullToRefresh(senders);
        assertTrue(Screen.until(() -> Screen.texts(senders).containsAll(Arrays.asList("下拉刷新", "赵六"))));
        assertEquals(1, AddressDbManager.getInstance().loadAll(AddressNew.class).size());
        removeOnServer(1);
        Screen.pullToRefresh(senders);
        assertTrue(Screen.until(() -> Screen.texts(senders).equals(Arrays.asList("下拉刷新"))));
        assertEquals(0, AddressDbManager.getInstance().loadAll(AddressNew.class).size());
    }

    @Test
    public void pickerDoesNotReturnACheckedAddressDeletedBeforeConfirm() throws Exception {
        // "show_box" puts the book in check-box mode, where the confirm button returns the checked
        // addresses.
        final AddressListAct picker = Robolectric.buildActivity(AddressListAct.class,
                new Intent(app, AddressListAct.class).putExtra("index", 2).putExtra("show_box", true)).setup().get();
        RecyclerView receivers = list(picker, ReceiverAddressFrag.class);
        // The first click checks the row; the second click on the same row hits its delete button.
        click(row(receivers, "孙七"));
        click(row(receivers, "孙七").findViewById(R.id.tv_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Screen.until(() -> Screen.texts(picker.findViewById(R.id.magic_indicator)).contains("收件人地址(0)")));
        click(((View) receivers.getParent()).findViewById(R.id.btn_confirm));
        // After the checked address is deleted, confirm still returns code 66, but with an empty
        // list instead of the removed address.
        assertEquals(66, shadowOf(picker).getResultCode());
        assertEquals(new ArrayList<AddressNew>(), shadowOf(picker).getResultIntent().getSerializableExtra("address"));
    }

    @Test
    public void answersComingAfterTheUserLeftTheBookReportNoFailure() throws Exception {
        // Deletes an address and leaves before the server's answer comes.
        ActivityController<AddressListAct> book = Robolectric.buildActivity(AddressListAct.class, new Intent(app, AddressListAct.class).putExtra("index", 2)).setup();
        click(row(list(book.get(), ReceiverAddressFrag.class), "孙七").findViewById(R.id.tv_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The book is destroyed while the delete request is still out.
        book.pause().stop().destroy();
        // Waits until no request is out, so the late answer has been handled before the toast is
        // read.
        assertTrue(Screen.until(Screen::noRequestOut));
        assertFalse(ShadowToast.getTextOfLatestToast().startsWith("删除地址失败"));
        // Pulls both lists to refresh and leaves before the answers come.
        book = Robolectric.buildActivity(AddressListAct.class, new Intent(app, AddressListAct.class)).setup();
        RecyclerView senders = list(book.get(), SenderAddressFrag.class);
        // Waits for the sender row and the loading requests to finish. The toasts are then reset,
        // so only toasts caused by the refreshes below are counted.
        row(senders, "赵六");
        assertTrue(Screen.until(Screen::noRequestOut));
        ShadowToast.reset();
        Screen.pullToRefresh(senders);
        Screen.pullToRefresh(list(book.get(), ReceiverAddressFrag.class));
        // The screen is destroyed with both refreshes still out; no toast may appear when their
        // answers arrive.
        book.pause().stop().destroy();
        assertTrue(Screen.until(Screen::noRequestOut));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void contactButtonOpensContactsOnceTheUserGrantsThePermissions() throws Exception {
        AddressEditAct form = form(2);
        click(form.findViewById(R.id.iv_useraddress));
        // Only the system's permission dialog opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(form).getNextStartedActivity().getAction());
        // Nothing else was started, so contacts do not open before the permissions are granted.
        assertNull(shadowOf(form).getNextStartedActivity());
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        // Grants every requested permission on the application. The result callback is then sent
        // by hand with the same request code and all entries GRANTED, as the system would after
        // the dialog.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals(PhoneListAct.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newReceiverWithPickedRegionAndEditedSenderAreSaved() throws Exception {
        AddressEditAct form = form(2);
        type(form, R.id.et_user_name, "钱二");
        type(form, R.id.et_user_mobile, "13900000002");
        type(form, R.id.et_user_phone, "4008001234");
        click(form.findViewById(R.id.rl_user_area));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The region picker has three columns; each is set in order province, city, district
        // before confirming.
        pick(picker, R.id.lv_province, "上海市");
        pick(picker, R.id.lv_city, "上海市");
        pick(picker, R.id.lv_district, "徐汇区");
        click(picker.findViewById(R.id.tv_confirm));
        // The form shows the chosen region joined with "/".
        assertEquals("上海市/上海市/徐汇区", text(form, R.id.tv_user_area));
        Intent[] asked = new Intent[1];
        CommunityBuildingSchoolActivity typed = suggestions(form, asked);
        // The typed text is confirmed with rl_right instead of picking a suggestion, so it becomes
        // the detail address as typed.
        type(typed, R.id.et_search, "漕溪北路2号");
        click(typed.findViewById(R.id.rl_right));
        returnTo(form, asked[0], typed);
        click(form.findViewById(R.id.btn_save));
        assertTrue(Screen.until(form::isFinishing));
        // The landline typed as "4008001234" is stored on the server as "400-800-1234".
        assertTrue(onServer().contains("2 钱二 13900000002/400-800-1234 上海市上海市徐汇区 漕溪北路2号"));

        AddressListAct book = book(1);
        // Editing goes through the row's edit button, which starts the form with the existing
        // address.
        click(row(list(book, SenderAddressFrag.class), "赵六").findViewById(R.id.tv_edit));
        AddressEditAct edit = Screen.open(shadowOf(book).getNextStartedActivity());
        // The form opens with the stored region already filled.
        assertEquals("上海市/上海市/浦东新区", text(edit, R.id.tv_user_area));
        type(edit, R.id.et_user_name, "赵小六");
        click(edit.findViewById(R.id.btn_save));
        assertTrue(Screen.until(edit::isFinishing));
        // Only the name changed; mobile, region and street are kept.
        assertTrue(onServer().contains("1 赵小六 13700000001/ 上海市上海市浦东新区 张杨路500号"));
    }

    @Test
    public void formRefusesEachBadFieldWithItsMessage() throws Exception {
        AddressEditAct form = form(1);
        // Cancelling the region picker without a choice already shows the region message.
        click(form.findViewById(R.id.rl_user_area));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals("请选择省市区地址", ShadowToast.getTextOfLatestToast());
        // Each case is name, mobile, detail and the expected message. Each case makes the first
        // still-failing check fail, so the order shows the order of the form's checks. The
        // 12-character name fails as too long. The 10-digit mobile fails its format check. "路1"
        // has 2 characters, under the minimum of 4. "张杨路500号" is 7 characters, and repeated 8
        // times it gives 56, over the maximum of 50. The last case passes every field and fails
        // only on the missing region.
        String[][] cases = {
                {"", "", "", "请输入姓名"},
                {"一二三四五六七八九十百千", "", "", "名称长度过长！"},
                {"赵六", "", "", "手机号码或固话号码必须填一个！"},
                {"赵六", "1370000000", "", "手机号码格式不正确！！"},
                {"赵六", "13700000001", "路1", "详细地址最少4个字符长度"},
                {"赵六", "13700000001", "张杨路500号".repeat(8), "详细地址最多50个字符长度"},
                {"赵六", "13700000001", "张杨路500号", "请选择省市区地址"}};
        for (String[] c : cases) {
            type(form, R.id.et_user_name, c[0]);
            type(form, R.id.et_user_mobile, c[1]);
            ((TextView) form.findViewById(R.id.et_detailarea)).setText(c[2]);
            click(form.findViewById(R.id.btn_save));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // With the mobile empty, the landline is checked: "12345" is refused and the form stays
        // open.
        type(form, R.id.et_user_mobile, "");
        type(form, R.id.et_user_phone, "12345");
        click(form.findViewById(R.id.btn_save));
        assertEquals("固话号码格式不正确！！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void pastedTextFillsTheForm() throws Exception {
        final AddressEditAct form = form(2);
        // One pasted line holds the name, mobile and address; the parse button splits it into the
        // separate fields.
        type(form, R.id.et_copy_address, "孙七 13700000002 北京市朝阳区光华路9号");
        click(form.findViewById(R.id.tv_parse_address));
        // The detail field is waited for first; the other fields are read once it is filled.
        assertTrue(Screen.until(() -> "光华路9号".equals(text(form, R.id.et_detailarea))));
        assertEquals("孙七", text(form, R.id.et_user_name));
        assertEquals("13700000002", text(form, R.id.et_user_mobile));
        // The region part "北京市朝阳区" comes out as province, city and district, with the city
        // repeated.
        assertEquals("北京市/北京市/朝阳区", text(form, R.id.tv_user_area));
    }

    @Test
    public void photoOfAnAddressFillsTheForm() throws Exception {
        final AddressEditAct form = form(2);
        click(form.findViewById(R.id.tv_pic_address));
        // The photo button starts CameraActivity. The camera screen in turn starts its own
        // activity, and that activity's result is faked below.
        Intent shoot = shadowOf(form).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shoot).setup().get();
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // The camera screen receives RESULT_OK with a blank white 40×20 bitmap under "data". Its
        // own result then goes back to the form through returnTo.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        returnTo(form, shoot, camera);
        assertTrue(Screen.until(() -> "光华路9号".equals(text(form, R.id.et_detailarea))));
        assertEquals("孙七", text(form, R.id.et_user_name));
        assertEquals("北京市/北京市/朝阳区", text(form, R.id.tv_user_area));
    }

    @Test
    public void currentPositionFillsRegionThroughServer() throws Exception {
        // A fix at the given coordinates, carrying a Shanghai Pudong address, is put on
        // LocationClient before the location service is created.
        BDLocation here = Screen.gpsFix(31.2215, 121.5447);
        here.setAddress("上海市", "上海市", "浦东新区", "张杨路");
        LocationClient.setPosition(here);
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
        try {
            final AddressEditAct form = form(1);
            // The locate button fills the region from the fix. The detail field gets province,
            // city and district joined with no separator.
            click(form.findViewById(R.id.iv_locate));
            assertTrue(Screen.until(() -> "上海市/上海市/浦东新区".equals(text(form, R.id.tv_user_area))));
            assertEquals("上海市上海市浦东新区", text(form, R.id.et_detailarea));
        } finally {
            // The service is destroyed and the static position cleared even if an assertion fails,
            // so later tests do not get this fix.
            service.destroy();
            LocationClient.setPosition(null);
        }
    }

    @Test
    public void typedPlaceListsServerSuggestionsAndPickFillsDetail() throws Exception {
        final AddressEditAct form = form(1);
        Intent[] asked = new Intent[1];
        CommunityBuildingSchoolActivity tips = suggestions(form, asked);
        // Typing in the search field lists suggestions; "浦东图书馆" is one of them, and clicking it
        // picks it.
        type(tips, R.id.et_search, "图书馆");
        click(row((RecyclerView) tips.findViewById(R.id.rv_list), "浦东图书馆"));
        returnTo(form, asked[0], tips);
        // The pick fills the region and sets the detail to the street followed by the place name.
        assertTrue(Screen.until(() -> "上海市/上海市/浦东新区".equals(text(form, R.id.tv_user_area))));
        assertEquals("前程路88号浦东图书馆", text(form, R.id.et_detailarea));
    }
}
