/*
 * Reads the image path once in onCreate and loads it with Glide into a target that keeps the
 * bitmap and shows it. Nine buttons go to two listener classes, told apart by a kind number.
 * shareToApp checks the path and the target package, builds a content URI, and starts an
 * ACTION_SEND intent limited to that package, with read access granted on the URI.
 */
package com.velnonor.jallario.screen.share;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.photo_lab.collage_maker.R;

import java.io.File;

import app.collage.canvas.CanvasUtils;
import app.prefs.AppPreferences;
import app.share.HiltShareActivity;
import app.share.ShareAppClickListener;
import app.share.ShareOptionClickListener;

/**
 * Shows the saved image handed in as the "imagePath" extra (a file path or a content URI) and
 * offers to share or save it.
 */
public final class ShareActivity extends HiltShareActivity {
    public static final int requestCode = 0;
    public AppPreferences sharedPref;
    /**
     * Null when the extra is absent; then no image loads and shareToApp returns at once.
     */
    public String imagePath;
    /**
     * The shown image, set once it is loaded; the save option writes it to the gallery.
     */
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        this.imagePath = getIntent().getStringExtra("imagePath");
        ImageView imageView = findViewById(R.id.share_image);
        if (this.imagePath != null) {
            // Glide.with(this) ties the request to this activity's lifecycle, so the load is
            // cancelled when the activity is destroyed.
            Glide.with(this).asBitmap().load(this.imagePath).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ShareActivity.this.bitmap = resource;
                    imageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    imageView.setImageDrawable(placeholder);
                }
            });
        }
        findViewById(R.id.share_more).setOnClickListener(new ShareOptionClickListener(this, 0));
        findViewById(R.id.share_facebook).setOnClickListener(new ShareOptionClickListener(this, 1));
        findViewById(R.id.share_instagram).setOnClickListener(new ShareOptionClickListener(this, 2));
        findViewById(R.id.share_home).setOnClickListener(new ShareOptionClickListener(this, 3));
        findViewById(R.id.share_save).setOnClickListener(new ShareOptionClickListener(this, 4));
        findViewById(R.id.share_messenger).setOnClickListener(new ShareAppClickListener(this, 0));
        findViewById(R.id.share_gmail).setOnClickListener(new ShareAppClickListener(this, 1));
        findViewById(R.id.share_whatsapp).setOnClickListener(new ShareAppClickListener(this, 2));
        findViewById(R.id.share_back).setOnClickListener(new ShareAppClickListener(this, 3));
    }

    /**
     * Sends the image to the one app named by its package; an app that is not installed gets a
     * toast instead.
     */
    public void shareToApp(String pkg) {
        if (this.imagePath == null) {
            return;
        }
        try {
            // Used only as an existence check; NameNotFoundException means the package is absent
            // or not visible to this app.
            getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            CanvasUtils.showToast(this, "App not installed");
            return;
        }
        Uri uri;
        // A content URI is passed on unchanged. A file path is wrapped by FileProvider under the
        // authority below, which must match a provider declared in the manifest whose paths cover
        // the file; otherwise getUriForFile throws IllegalArgumentException.
        if (this.imagePath.startsWith("content://")) {
            uri = Uri.parse(this.imagePath);
        } else {
            uri = FileProvider.getUriForFile(this, "com.photo_lab.collage_maker", new File(this.imagePath));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // setPackage sends the intent to that one app instead of offering a chooser.
        intent.setPackage(pkg);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the URI without a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
