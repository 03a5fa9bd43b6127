package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ixrolix.ncfundscreenapp.tools.SpTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import fundserver.FundServer;

/**
 * Test helpers: one stand-in fund server per Robolectric sandbox, whose address the app reads
 * through the fund.api setting, and a wait that runs the main looper while the app's requests
 * come back.
 */
public final class TestSupport {
    private static FundServer server;

    private TestSupport() {
    }

    /** Starts the server on a free port once and points the app at it. */
    public static FundServer server() {
        if (server == null) {
            server = FundServer.start(0);
            System.setProperty("fund.api", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets any further response that is on its way arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Puts two linked ranking lists into loading more (which asks for the next page) and scrolls
     * the first by 40 px: the other follows by as much, once, and nothing is passed back.
     */
    public static void assertScrollFollowedOnce(RecyclerView moved, RecyclerView other) {
        ((BaseQuickAdapter<?, ?>) moved.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        ((BaseQuickAdapter<?, ?>) other.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        int[] scrolled = new int[2];
        RecyclerView.OnScrollListener count = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                scrolled[list == moved ? 0 : 1] += dy;
            }
        };
        moved.addOnScrollListener(count);
        other.addOnScrollListener(count);
        int dy = moved.canScrollVertically(1) ? 40 : -40;
        moved.scrollBy(0, dy);
        moved.removeOnScrollListener(count);
        other.removeOnScrollListener(count);
        assertArrayEquals(new int[]{dy, dy}, scrolled);
    }

    /** Runs the main looper until the lists show their load-more as failed, to be tried again. */
    public static void waitForLoadMoreFailed(String what, RecyclerView... lists) {
        waitFor(what, () -> Arrays.stream(lists).allMatch(list -> ((BaseQuickAdapter<?, ?>) list.getAdapter())
                .getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail));
    }

    /**
     * At the last page of two linked lists: asked past it, the server has no more, and asked with
     * a token it refuses, it fails; either way both lists leave loading, to be tried again.
     */
    public static void assertFailedPagesLeaveLoading(RecyclerView left, RecyclerView right) {
        assertScrollFollowedOnce(left, right);
        waitForLoadMoreFailed("no next page", left, right);
        SpTool sp = SpTool.SpToolInstance(left.getContext());
        String token = sp.GetValue("NcFToken");
        sp.SaveValue("NcFToken", "expired");
        ((BaseQuickAdapter<?, ?>) right.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        waitForLoadMoreFailed("refused page", left, right);
        sp.SaveValue("NcFToken", token); // the stored preferences outlive the test
    }

    /** Clicks the text (a dialog's button) that shows this label, and runs the main looper. */
    public static void click(Dialog dialog, String label) {
        find(dialog.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> label.contentEquals(v.getText())).findFirst().get().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All views of a tree that are of the given class. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(find(group.getChildAt(i), type));
            }
        }
        return found;
    }
}
