/*
 * Robolectric tests of the showContent screen. Before the class, a content server on a free port
 * serves each <id>.json written by serve into a temporary folder; before each test, serverUrl
 * points at it and db opens the app database. Tests seed posts, files, downloads and params
 * straight into tables, open the screen through open, which builds, starts and resumes it and
 * waits for its fetch, and then check the screen, the database, started Intents, dialogs and
 * notification or video shadows.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import static com.meltalix.ebook.amirnaser_gonabadsun.ShowContentHost.dialogText;
import static com.meltalix.ebook.amirnaser_gonabadsun.ShowContentHost.idleUntil;
import static com.meltalix.ebook.amirnaser_gonabadsun.ShowContentHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import contentserver.ContentServer;

import ir.adad.Adad;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class showContentTest {
	/**
	 * Shared by all tests because the server starts once per class; files written by serve stay
	 * for later tests, and a later serve to the same id replaces the file.
	 */
	static File posts;
	static int port;
	Application app;
	SQLiteDatabase db;
	/**
	 * The controller of the last screen built, kept so a test can drive its lifecycle, for example
	 * pause.
	 */
	ActivityController<showContent> controller;

	@BeforeClass
	public static void startServer() throws Exception {
		posts = Files.createTempDirectory("posts").toFile();
		port = ContentServer.start(posts, 0).getAddress().getPort();
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Set again for every test because some tests point serverUrl at a silent socket.
		settings().putString("serverUrl", "http://localhost:" + port + "/").commit();
		db = new DbHelper(app).open();
	}

	android.content.SharedPreferences.Editor settings() {
		return app.getSharedPreferences("SETTING", Context.MODE_PRIVATE).edit();
	}

	/**
	 * Writes the answer for post id as <id>.json in the folder the content server was started on.
	 */
	static void serve(int id, String json) throws Exception {
		Files.write(new File(posts, id + ".json").toPath(), json.getBytes("UTF-8"));
	}

	static String post(String content, String extra) {
		// content is put into the JSON unescaped, so it must hold no double quotes or backslashes;
		// categoryId 3 and categoryPos 2 are what fetchesAndStoresServerPost finds in
		// tbl_category.
		return "{\"content\":\"" + content + "\",\"img\":\"\",\"date\":\"2026\",\"categoryId\":\"3\",\"categoryTitle\":\"One\","
				+ "\"categoryPos\":2,\"ato\":\"1\",\"cacheContent\":\"1\",\"files\":[" + extra + "]}";
	}

	/**
	 * Stores a post titled Stored and returns its row id; a lastVisited of 0 is what
	 * cacheRuleFetchesOnlyExpiredPosts uses to make a post count as expired.
	 */
	long store(String content, int onlineId, long lastVisited) {
		ContentValues values = new ContentValues();
		values.put("title", "Stored");
		values.put("content", content);
		values.put("onlineId", onlineId);
		values.put("lastVisited", lastVisited);
		return db.insert("tbl_posts", null, values);
	}

	long addFile(long postId, String title, String address) {
		ContentValues values = new ContentValues();
		values.put("postId", postId);
		values.put("title", title);
		values.put("address", address);
		values.put("size", 2048);
		return db.insert("tbl_post_file", null, values);
	}

	long addDownload(long postId, String url, int status) {
		ContentValues values = new ContentValues();
		values.put("postId", postId);
		values.put("url", url);
		values.put("fileTitle", "From download");
		values.put("status", status);
		return db.insert("tbl_downloads", null, values);
	}

	showContent open(String key, long id) throws Exception {
		// The id is cast to int because open passes it as an int extra; the title is always Title.
		return open(new Intent(app, showContent.class).putExtra("title", "Title").putExtra(key, (int) id));
	}

	showContent open(Intent intent) throws Exception {
		// setup runs create, start and resume before settle waits for any fetch.
		controller = Robolectric.buildActivity(showContent.class, intent).setup();
		settle(controller.get());
		return controller.get();
	}

	ServerSocket silentServer() throws Exception {
		// A loopback socket with a backlog of 1 that never accepts: a fetch to it connects but
		// gets no answer until the socket closes.
		ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		settings().putString("serverUrl", "http://localhost:" + silent.getLocalPort() + "/").commit();
		return silent;
	}

	static String webContent(showContent activity) {
		// The HTML the screen last handed the WebView through loadDataWithBaseURL.
		return shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
	}

	static showContent.PostPagerAdapter pages(showContent activity) {
		return (showContent.PostPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	View popupButton(showContent activity, int id) {
		// The screen's menu is a popup opened by tapping the title, so each call opens it again
		// and returns a view from the newest popup.
		activity.findViewById(R.id.postTitle).performClick();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		return popup.getContentView().findViewById(id);
	}

	Cursor query(String sql) {
		Cursor c = db.rawQuery(sql, null);
		// Moves to the first row without checking that one exists; callers expect exactly one.
		c.moveToFirst();
		return c;
	}

	@Test
	public void showsStoredPost() throws Exception {
		long id = store("<p>Stored text</p>", 0, 0);
		db.execSQL("update tbl_posts set faved=1");
		// Set before opening, so the screen reads 140 when it sets up the WebView.
		settings().putInt("textZoom", 140).commit();
		showContent activity = open("ofId", id);
		assertEquals("Title", text(activity.getWindow().getDecorView(), R.id.postTitle));
		assertTrue(webContent(activity).contains("<p>Stored text</p>"));
		assertEquals(140, activity.webView.getSettings().getTextZoom());
		assertFalse(activity.webView.getSettings().getAllowFileAccessFromFileURLs());
		assertFalse(activity.webView.getSettings().getAllowUniversalAccessFromFileURLs());
		assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.faveChecked)).isChecked());
		// The post has no files, so loading ends INVISIBLE and the tab strip stays GONE.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
	}

	@Test
	public void fetchesAndStoresServerPost() throws Exception {
		// One audio file in the answer gives the post two pages, content and downloads.
		serve(5, post("<p>From server</p>", "{\"title\":\"Audio\",\"id\":\"11\",\"size\":2048,\"type\":\"1\","
				+ "\"fileIndex\":\"0\",\"address\":\"http://localhost/a.mp3\"}"));
		showContent activity = open("onId", 5);
		assertTrue(webContent(activity).contains("<p>From server</p>"));
		// The fetch stores the post under its online id, its category with sort taken from
		// categoryPos, and its file under the file's online id.
		assertEquals("<p>From server</p>", query("select content from tbl_posts where onlineId=5").getString(0));
		assertEquals(2, query("select sort from tbl_category where id=3").getInt(0));
		assertEquals("Audio", query("select title from tbl_post_file where onlineId=11").getString(0));
		showContent.PostPagerAdapter adapter = pages(activity);
		assertEquals(2, adapter.getCount());
		assertEquals(R.drawable.tab_home, adapter.getPageIconResId(0));
		assertEquals(R.drawable.tab_download, adapter.getPageIconResId(1));
		assertEquals(1, ((ListView) activity.findViewById(R.id.post_files)).getCount());

		// A second screen is started while serverUrl points at the silent socket and is paused;
		// the socket closes when the try ends, and resuming after serverUrl points back at the
		// server must fetch post 12 and show it.
		serve(12, post("<p>After pause</p>", ""));
		try (ServerSocket silent = silentServer()) {
			controller = Robolectric.buildActivity(showContent.class, new Intent(app, showContent.class)
					.putExtra("title", "Title").putExtra("onId", 12)).setup().pause();
		}
		settings().putString("serverUrl", "http://localhost:" + port + "/").commit();
		controller.resume();
		settle(controller.get());
		assertTrue(webContent(controller.get()).contains("<p>After pause</p>"));
	}

	@Test
	public void failedFetchAsksToTryAgain() throws Exception {
		// No file has been written for id 40, so the fetch fails and the retry dialog shows.
		showContent activity = open("onId", 40);
		assertEquals("Problem to connect / Do you want to try again?", dialogText());
		// Served only now, so pressing the positive button fetches it this time.
		serve(40, post("<p>Now there</p>", ""));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the click posted, so the new fetch has started before settle waits.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		settle(activity);
		assertTrue(webContent(activity).contains("<p>Now there</p>"));

		activity = open("onId", 41);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());

		try (ServerSocket silent = silentServer()) {
			// With a timeout setting of 300, the silent socket must end the fetch and bring up the
			// same dialog; the reset lets idleUntil wait for this new dialog rather than an old
			// one.
			settings().putInt("timeout", 300).commit();
			ShadowDialog.reset();
			Robolectric.buildActivity(showContent.class, new Intent(app, showContent.class)
					.putExtra("title", "Title").putExtra("onId", 42)).setup();
			idleUntil(() -> ShadowDialog.getLatestDialog() != null);
			assertEquals("Problem to connect / Do you want to try again?", dialogText());
		}
	}

	@Test
	public void answerThatIsNotJsonShowsStoredCopyOrRetryDialog() throws Exception {
		// An HTML answer cannot be parsed as JSON.
		serve(6, "<html>error</html>");
		open("onId", 6);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		ShadowDialog.reset();
		// With a stored copy under onlineId 6, the same bad answer falls back to that copy and no
		// dialog appears.
		store("<p>Old copy</p>", 6, 0);
		showContent activity = open("onId", 6);
		assertTrue(webContent(activity).contains("<p>Old copy</p>"));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void cacheRuleFetchesOnlyExpiredPosts() throws Exception {
		serve(7, post("<p>New</p>", ""));
		// A lastVisited of now counts as fresh, so the stored text shows even though the server
		// has another.
		long id = store("<p>Fresh</p>", 7, System.currentTimeMillis());
		assertTrue(webContent(open("onId", 7)).contains("<p>Fresh</p>"));

		db = new DbHelper(app).open();
		// A lastVisited of 0 makes the same post expired, so opening it shows the server's New.
		db.execSQL("update tbl_posts set lastVisited=0 where id=" + id);
		assertTrue(webContent(open("onId", 7)).contains("<p>New</p>"));
	}

	@Test
	public void withoutNetworkWaitsForIt() throws Exception {
		serve(8, post("<p>Arrived</p>", ""));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network the screen shows the toSeeNeedNet message instead of fetching.
		shadowOf(cm).setActiveNetworkInfo(null);
		showContent activity = open("onId", 8);
		assertEquals(app.getString(R.string.toSeeNeedNet), text(activity.getWindow().getDecorView(), R.id.postMessage));
		assertTrue(activity.findViewById(R.id.postMessage).isShown());

		shadowOf(cm).setActiveNetworkInfo(network);
		// A WIFI_STATE_CHANGED broadcast must make the waiting screen start its fetch, seen as
		// asyncTask turning non-null.
		app.sendBroadcast(new Intent("android.net.wifi.WIFI_STATE_CHANGED"));
		idleUntil(() -> activity.asyncTask != null);
		settle(activity);
		assertTrue(webContent(activity).contains("<p>Arrived</p>"));

		serve(13, post("<p>Over mobile data</p>", ""));
		shadowOf(cm).setActiveNetworkInfo(null);
		showContent waiting = open("onId", 13);
		shadowOf(cm).setActiveNetworkInfo(network);
		// The same wait must also end on a CONNECTIVITY_ACTION broadcast.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idleUntil(() -> waiting.asyncTask != null);
		settle(waiting);
		assertTrue(webContent(waiting).contains("<p>Over mobile data</p>"));
	}

	@Test
	public void shareSendsPostText() throws Exception {
		showContent activity = open("ofId", store("<p>Share me</p>", 0, 0));
		popupButton(activity, R.id.btnShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The share is wrapped in a chooser; the ACTION_SEND inside it carries the post's text
		// with its tags removed.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Share me", send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().trim());
	}

	@Test
	public void zoomIsKeptInSettings() throws Exception {
		settings().putInt("textZoom", 40).commit();
		showContent activity = open("ofId", store("<p>Zoom</p>", 0, 0));
		// One zoom-in moves 40 to 60, a step of 20.
		popupButton(activity, R.id.btnZoomIn).performClick();
		assertEquals(60, activity.webView.getSettings().getTextZoom());
		for (int i = 0; i < 3; i++)
			popupButton(activity, R.id.btnZoomOut).performClick();
		// Three zoom-outs from 60 would reach 0, but the kept value is 20, the lowest the screen
		// goes.
		assertEquals(20, app.getSharedPreferences("SETTING", Context.MODE_PRIVATE).getInt("textZoom", 0));
	}

	/**
	 * Three entries: a stored post, an entry of type 1, and a server post; next and prev only land
	 * on type-0 entries.
	 */
	static final String POST_LIST = "[{\"type\":0,\"ofId\":1,\"onId\":0,\"title\":\"First\"},"
			+ "{\"type\":1,\"ofId\":2,\"onId\":0,\"title\":\"Category\"},"
			+ "{\"type\":0,\"ofId\":0,\"onId\":9,\"title\":\"Third\"}]";

	@Test
	public void nextSkipsOtherTypesAndPrevIsHiddenAtStart() throws Exception {
		long id = store("<p>First</p>", 0, 0);
		showContent activity = open(new Intent(app, showContent.class).putExtra("title", "First")
				.putExtra("ofId", (int) id).putExtra("position", 0).putExtra("postList", POST_LIST));
		// At position 0 there is no earlier entry, so prev is hidden.
		assertEquals(View.GONE, popupButton(activity, R.id.btnPrev).getVisibility());
		popupButton(activity, R.id.btnNext).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Next skips the type-1 entry and opens entry 2 by its onId 9, passing position 1 and the
		// whole list on.
		assertEquals(9, next.getIntExtra("onId", 0));
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals("Third", next.getStringExtra("title"));
		assertEquals(1, next.getIntExtra("position", 0));
		assertEquals(POST_LIST, next.getStringExtra("postList"));
	}

	@Test
	public void prevOpensStoredPostAndNextIsHiddenAtEnd() throws Exception {
		showContent activity = open(new Intent(app, showContent.class).putExtra("title", "Third")
				.putExtra("ofId", (int) store("<p>Third</p>", 0, 0)).putExtra("position", 2)
				.putExtra("postList", POST_LIST));
		// At position 2 there is no later entry, so next is hidden.
		assertEquals(View.GONE, popupButton(activity, R.id.btnNext).getVisibility());
		popupButton(activity, R.id.btnPrev).performClick();
		Intent prev = shadowOf(activity).getNextStartedActivity();
		// Prev skips the type-1 entry and opens entry 0 by its ofId 1, passing position 1, and the
		// current screen finishes.
		assertEquals(1, prev.getIntExtra("ofId", 0));
		assertTrue((prev.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals(1, prev.getIntExtra("position", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void favouriteBoxStoresFaved() throws Exception {
		long id = store("<p>Fave</p>", 0, 0);
		showContent activity = open("ofId", id);
		// Each click toggles faved in the table, 1 then 0.
		activity.findViewById(R.id.faveChecked).performClick();
		assertEquals(1, query("select faved from tbl_posts where id=" + id).getInt(0));
		activity.findViewById(R.id.faveChecked).performClick();
		assertEquals(0, query("select faved from tbl_posts where id=" + id).getInt(0));
	}

	long storePaidPost() {
		long id = store("<p>Paid text</p>", 0, 0);
		// Ties an appBilling row with key sku1 to the post, plus a second appBilling row tied to
		// no post that holds a key value.
		db.execSQL("insert into tbl_params (refrence, foreignKey, key, title, value) values "
				+ "('appBilling', " + id + ", 'sku1', 'Full book', 'All chapters'), ('appBilling', 0, 'rsa_bazaar', '', 'KEY')");
		return id;
	}

	@Test
	public void paidPostWithoutBazaarPermissionCloses() throws Exception {
		showContent activity = open("ofId", storePaidPost());
		// Without the pay permission, no content is loaded and OK closes the screen.
		assertNull(activity.webView);
		assertEquals("There is a problem with the payment / This app has no permission to pay through Bazaar.",
				dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void paidPostPurchaseIsRefusedAndUnpaidResultFails() throws Exception {
		shadowOf(app).grantPermissions("com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR");
		showContent activity = open("ofId", storePaidPost());
		// The buy dialog shows the post's billing title and value from tbl_params.
		assertEquals("Full book / All chapters", dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
		// OK tries to start the purchase, which fails here and shows a pay problem dialog.
		assertTrue(dialogText().startsWith("Problem to pay / "));

		Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", "{}").putExtra("INAPP_DATA_SIGNATURE", "sig");
		// A purchase result whose data holds no purchase must, after background work, end in the
		// payment problem dialog, with content still not shown.
		activity.onActivityResult(showContent.RC_REQUEST, Activity.RESULT_OK, data);
		idleUntil(() -> dialogText().endsWith("There is a problem with the payment"));
		assertEquals("Problem to pay / There is a problem with the payment", dialogText());
		assertNull(activity.webView);
	}

	@Test
	public void paidPostFromServerAsksToBuy() throws Exception {
		shadowOf(app).grantPermissions("com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR");
		// An answer holding only a bill object makes the screen offer that product.
		serve(12, "{\"bill\":{\"sku\":\"s2\",\"title\":\"Chapter\",\"description\":\"Buy it\",\"type\":\"inapp\"}}");
		open("onId", 12);
		assertEquals("Chapter / Buy it", dialogText());
	}

	@Test
	public void paidPostMarkedBoughtShows() throws Exception {
		app.getSharedPreferences("appBilling", Context.MODE_PRIVATE).edit().putBoolean("sku1", true).commit();
		// A true sku1 flag in the appBilling preferences, with SKU_PREMIUM naming sku1, lets the
		// paid content show.
		showContent.SKU_PREMIUM = "sku1";
		showContent activity = open("ofId", storePaidPost());
		assertTrue(webContent(activity).contains("<p>Paid text</p>"));
	}

	@Test
	public void filesListShowsDownloadsAndFollowsTheirEvents() throws Exception {
		long id = store("<p>With files</p>", 0, 0);
		addFile(id, "Audio", "http://localhost/a.mp3");
		// The second file has an empty title, so its row takes the download's fileTitle.
		addFile(id, "", "http://localhost/b.pdf");
		// Downloads are matched to files by url; status 2 is DownloadManager's running value, yet
		// the row reads Paused when the screen opens.
		long dlId = addDownload(id, "http://localhost/a.mp3", 2);
		addDownload(id, "http://localhost/b.pdf", 8);
		showContent activity = open("ofId", id);
		ListView list = (ListView) activity.findViewById(R.id.post_files);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Audio", text(row, R.id.fileTitle));
		assertEquals("Paused", text(row, R.id.fileStatus));
		assertEquals("From download", text(list.getAdapter().getView(1, null, list), R.id.fileTitle));

		// The event handler must read the row again: status 2 now reads Downloading, with 1024 of
		// 2048 bytes.
		db.execSQL("update tbl_downloads set status=2, downloaded=1024, totalSize=2048 where id=" + dlId);
		activity.onStartDownload(dlId);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		row = ((ListView) activity.findViewById(R.id.post_files)).getAdapter().getView(0, null, list);
		assertEquals("Downloading", text(row, R.id.fileStatus));
		assertTrue(text(row, R.id.fileSize).startsWith("1.0 kB / 2.0"));
	}

	@Test
	public void emptyContentGetsNoContentTab() throws Exception {
		// Empty content leaves only the downloads page.
		long id = store("", 0, 0);
		addFile(id, "Book", "http://localhost/b.pdf");
		showContent activity = open("ofId", id);
		assertEquals(1, pages(activity).getCount());
		assertEquals(R.drawable.tab_download, pages(activity).getPageIconResId(0));
	}

	@Test
	public void singleVideoFilePlaysAndStopsOnPause() throws Exception {
		long id = store("<p>Video</p>", 0, 0);
		// A single file at an .mp4 path gets a video page, with icon ic_about_1, that starts
		// playing it; pausing the screen stops it.
		addFile(id, "Clip", "/sdcard/clip.mp4");
		showContent activity = open("ofId", id);
		assertEquals(R.drawable.ic_about_1, pages(activity).getPageIconResId(1));
		ShadowVideoView video = shadowOf(activity.mv);
		assertEquals("/sdcard/clip.mp4", video.getVideoPath());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		controller.pause();
		assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
	}

	@Test
	public void textViewModeShowsCleanedTextAndFetchesImages() throws Exception {
		// The path is taken relative to the working directory, so the test must run from the
		// project folder.
		String image = new File("src/main/res/drawable/tab_home.png").getAbsolutePath();
		// A showOnTextView of 1 makes the screen show content in a TextView instead of a WebView.
		settings().putInt("showOnTextView", 1).commit();
		showContent activity = open("ofId", store("A&zwnj;B<img src='" + image + "'>", 0, 0));
		TextView content = (TextView) ((ViewPager) activity.findViewById(R.id.pager)).findViewById(R.id.showContentView);
		// The &zwnj; between A and B becomes a space.
		assertTrue(content.getText().toString().startsWith("A B"));
		ImageSpan span = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class)[0];
		// The image loads in the background, and its bounds stay empty until URLImageParser's task
		// finishes and sets them to the image's 48-pixel width.
		idleUntil(() -> span.getDrawable().getBounds().width() > 0);
		assertEquals(48, span.getDrawable().getBounds().width());
	}

	@Test
	public void notificationsAreCancelled() throws Exception {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification.Builder(app, "ch").build();
		long id = store("<p>Note</p>", 0, 0);
		long done = addDownload(id, "u1", 8);
		long running = addDownload(id, "u2", 2);
		// Notifications are posted under 3 and under each download's id.
		for (long n : new long[] { 3, done, running }) {
			nm.notify((int) n, notification);
		}
		// notId 3 and the finished download's dlId are cancelled; the running download's
		// notification is kept, leaving one.
		open(new Intent(app, showContent.class).putExtra("title", "T").putExtra("ofId", (int) id)
				.putExtra("notId", 3).putExtra("dlId", (int) done));
		open(new Intent(app, showContent.class).putExtra("title", "T").putExtra("ofId", (int) id)
				.putExtra("dlId", (int) running));
		assertEquals(1, shadowOf(nm).size());
		assertEquals(notification, shadowOf(nm).getNotification((int) running));
	}

	@Test
	public void backButtonClosesScreen() throws Exception {
		showContent activity = open("ofId", store("<p>Back</p>", 0, 0));
		((ViewGroup) activity.findViewById(R.id.postTitle).getParent()).getChildAt(0).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adsAreDisabledBySetting() throws Exception {
		// Set false first, so only the screen can have turned it on.
		Adad.disabled = false;
		settings().putBoolean("showAds", false).commit();
		open("ofId", store("<p>Ads</p>", 0, 0));
		assertTrue(Adad.disabled);
	}
}
