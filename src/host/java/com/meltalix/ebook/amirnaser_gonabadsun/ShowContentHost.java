/*
 * Runs the showContent screen once under Robolectric from the command line and prints what it
 * shows. main turns each key=value argument into a system property named host.<key>, starts a
 * content server when host.posts is set and records its address as host.server, then runs the show
 * test through JUnit. show reads those properties back to seed settings, permissions, the database
 * and the Intent, waits with settle for the post's fetch, and prints the screen's title, message,
 * loading state, pages, content, file rows, video path and any showing dialog.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric hosts showContent. Arguments are key=value: posts (a folder for the
 * content-server stand-in), sql (a file of statements run first on the app's database), grant (a
 * permission the app is granted, as where Bazaar is installed), and the Intent's extras title, onId, ofId, postList, position, notId, dlId. Prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowContentHost {

	public static void main(String[] args) throws Exception {
		for (String arg : args) {
			// The limit of 2 keeps any later '=' in the value, so sql=a=b.sql gives the key sql
			// and the value a=b.sql; an argument with no '=' has no keyValue[1] and throws.
			String[] keyValue = arg.split("=", 2);
			System.setProperty("host." + keyValue[0], keyValue[1]);
		}
		if (System.getProperty("host.posts") != null) {
			// Port 0 lets the system choose a free port, and the port actually taken is read back
			// from the server's address.
			HttpServer server = ContentServer.start(new File(System.getProperty("host.posts")), 0);
			System.setProperty("host.server", "http://localhost:" + server.getAddress().getPort() + "/");
		}
		// show takes its inputs only from the host.* system properties set above.
		Result result = JUnitCore.runClasses(ShowContentHost.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// The exit code is 0 only when the test passed; every failure's trace is printed to stderr
		// first.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Runs the main looper until the post's fetch, if any, has ended. */
	public static void settle(showContent activity) throws InterruptedException {
		// A null asyncTask means no fetch was started, as for a stored post, so the wait ends at
		// once.
		idleUntil(() -> activity.asyncTask == null || activity.asyncTask.getStatus() == AsyncTask.Status.FINISHED);
	}

	/** Runs the main looper until done says so, or for 20 seconds at most, as background work ends. */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// 400 rounds with a 50 ms sleep give the 20-second bound; each round runs whatever
		// background threads have posted to the main looper meanwhile.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// One last idle runs work posted during the final round, or in the round where done first
		// held.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void show() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String server = System.getProperty("host.server");
		if (server != null) {
			// Written before the activity starts, so Helper.getValidUrl builds fetch addresses
			// from this local server.
			app.getSharedPreferences("SETTING", 0).edit().putString("serverUrl", server).commit();
		}
		if (System.getProperty("host.grant") != null) {
			shadowOf(app).grantPermissions(System.getProperty("host.grant"));
		}
		String sql = System.getProperty("host.sql");
		if (sql != null) {
			SQLiteDatabase db = new DbHelper(app).open();
			// Statements are split at a semicolon followed by optional whitespace and a newline,
			// so a semicolon inside a line stays part of its statement.
			for (String statement : new String(Files.readAllBytes(new File(sql).toPath()), "UTF-8").split(";\\s*\n")) {
				// Blank pieces, such as what follows the file's last separator, are skipped.
				if (!statement.trim().isEmpty()) {
					db.execSQL(statement);
				}
			}
		}
		Intent intent = new Intent(app, showContent.class);
		intent.putExtra("title", System.getProperty("host.title", ""));
		// These extras are put as ints, so a value that is not a number makes parseInt throw and
		// the run fail.
		for (String key : new String[] { "onId", "ofId", "position", "notId", "dlId" }) {
			if (System.getProperty("host." + key) != null) {
				intent.putExtra(key, Integer.parseInt(System.getProperty("host." + key)));
			}
		}
		if (System.getProperty("host.postList") != null) {
			intent.putExtra("postList", System.getProperty("host.postList"));
		}
		// setup runs create, start and resume, so any fetch has already begun when settle starts
		// waiting for it.
		showContent activity = Robolectric.buildActivity(showContent.class, intent).setup().get();
		settle(activity);

		System.out.println("title: " + ((TextView) activity.findViewById(R.id.postTitle)).getText());
		// isShown is true only when the view and all its ancestors are visible, so a hidden
		// message is not printed.
		if (activity.findViewById(R.id.postMessage).isShown()) {
			System.out.println("message: " + ((TextView) activity.findViewById(R.id.postMessage)).getText());
		}
		System.out.println("loading: " + (activity.findViewById(R.id.loading).getVisibility() == View.VISIBLE));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Pages are printed only once the screen has set an adapter on the pager.
		if (pager.getAdapter() != null) {
			System.out.println("pages: " + pager.getAdapter().getCount() + ", tabs shown: "
					+ (activity.findViewById(R.id.tabs).getVisibility() == View.VISIBLE));
		}
		if (activity.webView != null) {
			System.out.println("content: " + shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
		}
		// Only a TextView at showContentView is printed here; web content is printed from webView
		// above.
		View textContent = pager.findViewById(R.id.showContentView);
		if (textContent instanceof TextView) {
			System.out.println("content: " + ((TextView) textContent).getText());
		}
		ListView files = (ListView) activity.findViewById(R.id.post_files);
		// Each row is built fresh with a null convertView, so the printed text comes from the
		// adapter's current items.
		for (int i = 0; files != null && files.getAdapter() != null && i < files.getAdapter().getCount(); i++) {
			System.out.println("file: " + rowText((ViewGroup) files.getAdapter().getView(i, null, files)));
		}
		if (activity.mv != null) {
			System.out.println("video: " + shadowOf(activity.mv).getVideoPath());
		}
		// getLatestDialog keeps the last dialog even after it closes, so isShowing keeps dismissed
		// dialogs out.
		if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
			System.out.println("dialog: " + dialogText());
		}
	}

	/** The title and message of the latest dialog. */
	public static String dialogText() {
		// AlertDialogs are read through their shadow; any other dialog is read from the
		// dialogTitle and dialogMessage views of the ok_dialog layout, and with no dialog at all
		// the second branch throws.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog instanceof AlertDialog) {
			return shadowOf((AlertDialog) dialog).getTitle() + " / " + shadowOf((AlertDialog) dialog).getMessage();
		}
		return ((TextView) dialog.findViewById(R.id.dialogTitle)).getText() + " / "
				+ ((TextView) dialog.findViewById(R.id.dialogMessage)).getText();
	}

	/**
	 * Joins the text of each child of a files-list row with " | ", so three children give "a | b |
	 * c"; every child must be a TextView.
	 */
	static String rowText(ViewGroup row) {
		String text = "";
		for (int i = 0; i < row.getChildCount(); i++) {
			text += (i == 0 ? "" : " | ") + ((TextView) row.getChildAt(i)).getText();
		}
		return text;
	}
}
