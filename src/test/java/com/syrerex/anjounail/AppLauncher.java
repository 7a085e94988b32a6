/*
 * Drives the app from its launcher screen under Robolectric, acting for the user on each screen
 * until the screens stop changing. The loop keeps a stack of activities alongside the intents that
 * started them, so a finished screen's result can go back to the screen below it. Each pass runs
 * the main looper and its clock, then checks in turn for a new permission request, the agreement
 * and guide screens, an intent with no component, a newly started screen, and a finished one.
 */
package com.syrerex.anjounail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrerex.anjounail.UI.Start.GuideActivity;
import com.syrerex.anjounail.UI.Start.ProtocolActivity;
import com.syrerex.anjounail.UI.Start.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app from its launcher as Android would, answers the
 * agreement and permission prompts and leaves the first-launch guide as a user who agrees, lets
 * time pass until no new screen opens, then prints the screen reached with its visible texts and writes target/screen.png.
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity current = launch(WelcomeActivity.class, launch);
        List<Activity> stack = new ArrayList<>();
        List<Intent> intents = new ArrayList<>();
        stack.add(current);
        intents.add(launch);
        // Holds the last request answered; getLastRequestedPermission keeps returning it, so the
        // identity check stops the same request from being granted on every pass.
        ShadowActivity.PermissionsRequest handled = null;
        // At most 30 passes, each spending about a second of real time in waitFor and a second of
        // looper clock in advance.
        for (int step = 0; step < 30; step++) {
            waitFor(() -> false, 1000);
            advance(1000);
            ShadowActivity shadow = shadowOf(current);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != handled) {
                handled = request;
                // Grants in the shadow application first, so that a later permission check by the
                // app agrees with the result delivered below.
                shadowOf(current.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                continue;
            }
            // The isFinishing check keeps a screen that is already leaving from being clicked
            // again.
            if (current instanceof ProtocolActivity && !current.isFinishing()) {
                current.findViewById(R.id.acceptTv).performClick();
            }
            if (current instanceof GuideActivity && !current.isFinishing()) {
                StartTest.leaveGuide((GuideActivity) current);
            }
            Intent peek = shadowOf(current).peekNextStartedActivity();
            // An intent without a component names no class that follow could load, so it is
            // printed and consumed by getNextStartedActivity.
            if (peek != null && peek.getComponent() == null) {
                System.out.println("Asked the system for: " + shadowOf(current).getNextStartedActivity());
                continue;
            }
            Activity next = follow(current);
            if (next != null) {
                stack.add(next);
                intents.add(next.getIntent());
                current = next;
                continue;
            }
            // Pops the finished screen with its intent and hands its result code and data to the
            // screen below. The size check keeps the first screen on the stack.
            if (current.isFinishing() && stack.size() > 1) {
                Activity finished = stack.remove(stack.size() - 1);
                Intent started = intents.remove(intents.size() - 1);
                current = stack.get(stack.size() - 1);
                shadowOf(current).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                continue;
            }
            // Stops once the screen stays open with nothing new started; a lone finishing screen
            // keeps the loop going until the pass limit.
            if (!current.isFinishing()) {
                break;
            }
        }
        waitFor(() -> false, 1000);
        System.out.println("Screen reached: " + current.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(current.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        View root = current.getWindow().getDecorView();
        // Falls back to 1080 by 1920 when the decor view was never laid out and reports zero size,
        // which createBitmap would reject.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first in child order; a view that is not VISIBLE is skipped together
     * with all its children, and empty texts are left out.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
