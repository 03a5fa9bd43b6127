/*
 * Robolectric tests of FeedBackActivity, which is reached by tapping the first item of the mine
 * tab's login grid. They cover the character counter, the checks on empty input, a submission
 * without pictures, and picture attachments. Each attachment is chosen through an
 * ACTION_GET_CONTENT picker with request code 101 and answered with a file URI, a Downloads
 * document whose id carries a raw path, or a content URI whose provider row gives the path. The
 * FundServer's list of stored feedbacks shows what was posted, and uploaded files are checked by
 * downloading their served paths. Native graphics mode lets Bitmap encoding and decoding produce
 * real PNG bytes.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.ncfundscreenapp.fragments.MineFragment;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.SpTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import fundserver.FundServer;

/** Real pictures need the native graphics, so the stand-in compressor really decodes and encodes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedBackActivityTest {
    /**
     * Kept so tests can compare the number of stored feedbacks before and after a submit.
     */
    private FundServer server;
    private FeedBackActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        SpTool.SpToolInstance(RuntimeEnvironment.getApplication()).SaveIsFirst(false);
        // MineFragmentTest's helpers start HomeActivity and open the mine tab, whose grid click
        // records the intent used below.
        HomeActivity home = MineFragmentTest.startHome();
        MineFragment mine = MineFragmentTest.openMineTab(home);
        ((GridView) mine.getView().findViewById(R.id.loginGrid)).performItemClick(null, 0, 0);
        activity = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Idling the main looper after the click runs the posted work and toasts before the test
     * checks them.
     */
    private void commit() {
        activity.findViewById(R.id.feedCommit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void counterFollowsTextAndEmptyFieldsSendNothing() {
        TextView count = activity.findViewById(R.id.feedTextNum);
        field(R.id.feedContent).setText("按钮 too small");
        // The counter counts characters, spaces included: 2 Chinese characters, 2 spaces, "too"
        // and "small" give 2 + 2 + 3 + 5 = 12.
        assertEquals("12", count.getText().toString());
        field(R.id.feedContent).setText("");
        assertEquals("0", count.getText().toString());

        // The count is taken before the rejected submits, so the final assertion proves neither of
        // them reached the server.
        int stored = server.feedbacks().size();
        commit();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        field(R.id.feedContent).setText("按钮太小");
        // A phone number made only of spaces is rejected just like an empty one.
        field(R.id.feedCallNum).setText("  ");
        commit();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // The loading view stays hidden when input is rejected.
        assertEquals(View.GONE, activity.findViewById(R.id.feedLoading).getVisibility());
        assertEquals(stored, server.feedbacks().size());
    }

    @Test
    public void submitWithoutPicturesPostsFeedback() {
        field(R.id.feedContent).setText("按钮太小");
        field(R.id.feedCallNum).setText("13800138000");
        commit();
        TestSupport.waitFor("server's message", () -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> last = server.feedbacks().get(server.feedbacks().size() - 1);
        assertEquals("按钮太小", last.get("content"));
        assertEquals("13800138000", last.get("phone"));
        // A submit without pictures posts an empty images list rather than leaving the key out.
        assertEquals(Collections.emptyList(), last.get("images"));
        assertEquals(View.GONE, activity.findViewById(R.id.feedLoading).getVisibility());
    }

    /** A gallery-like provider: the picked picture's row gives its file path in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before a pick; every query answers with this path.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI, projection and selection and returns one row holding only the DATA
            // column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File picture(String name, int side) throws IOException {
        // Noise, so the PNG stays about as large as its pixels
        int[] pixels = new int[side * side];
        // Seeding with the side length makes a picture of a given size identical on every run.
        Random random = new Random(side);
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        Bitmap bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the slot's add button and answers the picker it opens (request 101) with the URI. */
    private void pick(int addButton, Uri picked) {
        // The click may start other activities for a result, so the loop skips them; if none has
        // request code 101, started becomes null and the loop throws NullPointerException.
        activity.findViewById(addButton).performClick();
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started.requestCode != 101);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        // Answers the picker with RESULT_OK and the picked URI as the result's data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private void assertShown(int image) {
        // Waits because the picture may reach the ImageView after the result has been handled.
        TestSupport.waitFor("picture shown", () -> ((ImageView) activity.findViewById(image)).getDrawable() != null);
    }

    private static long served(String path) throws IOException {
        // Downloads the uploaded file from the server's base URL plus the posted path and returns
        // its size in bytes.
        try (InputStream in = new URL(TestSupport.server().baseUrl() + path).openStream()) {
            return in.readAllBytes().length;
        }
    }

    /** A device with shared storage, and the storage permissions granted */
    private static void grantStorage() {
        // Adds a shared-storage directory and grants the storage permissions.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void pictureFromDownloadsNamedByItsPathIsShown() throws IOException {
        grantStorage();
        // Recent versions' Downloads documents name a file by its path
        String downloads = "com.android.providers.downloads.documents";
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = downloads;
        // DocumentsContract.isDocumentUri only recognises an authority whose provider answers
        // PROVIDER_INTERFACE, so the Downloads authority is registered here.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        File file = picture("download.png", 16);
        // The document id is "raw:" followed by the file's absolute path.
        pick(R.id.feedAddImg1, DocumentsContract.buildDocumentUri(downloads, "raw:" + file.getAbsolutePath()));
        assertShown(R.id.feedImg1);
    }

    @Test
    public void allowedSettingsPermissionOpensNoSettingsScreen() {
        assertTrue(Settings.System.canWrite(activity));
        // When writing settings is already allowed, HasSetPre returns true and starts no settings
        // screen.
        assertTrue(BasePresenter.create().HasSetPre("FeedBackTest", activity, activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void picturesAreCompressedUploadedAndPostedWithTheirPaths() throws IOException {
        grantStorage();
        File large = picture("large.png", 800);
        File small = picture("small.png", 16);
        // The 800-pixel noise PNG exceeds 512 KiB, while the 16-pixel one stays far below that.
        assertTrue(large.length() > 512 * 1024);

        pick(R.id.feedAddImg1, Uri.fromFile(large));
        assertShown(R.id.feedImg1);
        // Filling a slot hides its add button and shows the next slot's button.
        assertEquals(View.GONE, activity.findViewById(R.id.feedAddImg1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feedAddImg2).getVisibility());

        // Registers Gallery under the authority gallery.test; path is set before the pick so the
        // query returns the small file.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        Gallery.path = small.getAbsolutePath();
        pick(R.id.feedAddImg2, Uri.parse("content://gallery.test/images/2"));
        assertShown(R.id.feedImg2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feedAddImg3).getVisibility());

        field(R.id.feedContent).setText("截图见附件");
        field(R.id.feedCallNum).setText("13800138000");
        int stored = server.feedbacks().size();
        Set<Object> paths = new HashSet<>();
        // Submits twice; paths.add returns false for a path already seen, so the second submit
        // must upload again and get new paths.
        for (int submit = 1; submit <= 2; submit++) {
            int posted = stored + submit;
            commit();
            // Each submit posts once, after both uploads, with new paths in slot order
            TestSupport.waitFor("feedback " + submit, () -> server.feedbacks().size() >= posted);
            // Settling after the wait lets a duplicate post arrive, which the exact count on the
            // next line would catch.
            TestSupport.settle();
            assertEquals(posted, server.feedbacks().size());
            Map<String, Object> last = server.feedbacks().get(posted - 1);
            assertEquals("截图见附件", last.get("content"));
            List<?> images = (List<?>) last.get("images");
            assertEquals(2, images.size());
            for (Object path : images) {
                assertTrue(path.toString(), path.toString().startsWith("image/upload/") && paths.add(path));
            }
            // The first slot's served file is smaller than the large original, showing it was
            // compressed; the second equals the small file's size, showing it was sent unchanged.
            assertTrue(served(images.get(0).toString()) < large.length());
            assertEquals(small.length(), served(images.get(1).toString()));
        }
        TestSupport.waitFor("server's message", () -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }
}
