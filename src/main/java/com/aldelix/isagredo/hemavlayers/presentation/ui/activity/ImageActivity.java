/*
 * Full-screen image viewer: getFieldImageId exposes the id from the Intent, and setImage takes a
 * URL, downloads and decodes the bitmap on an io thread and shows it on the main thread, with a
 * progress view shown in between. The subscription is kept so onDestroy can dispose it.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.ImageActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.ImageActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.ImageActivityView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows one field image full screen. The image id comes as INTENT_FIELD_IMAGE and the presenter
 * hands over its URL, which is downloaded here.
 */
public class ImageActivity extends BaseActivity<ImageActivityPresenter> implements ImageActivityView {

    public static final String INTENT_FIELD_IMAGE = "INTENT_FIELD_IMAGE";

    private ImageView mImageView;
    private View mProgress;
    /**
     * Holds the latest download subscription so onDestroy can cancel it, and its callbacks then no
     * longer touch the views.
     */
    private Disposable mImageDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image);
        mImageView = (ImageView) findViewById(R.id.img_field_image);
        mProgress = findViewById(R.id.progress_image);
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up this activity's component builder by class, gives it a module built around this
     * activity and injects the presenter field.
     */
    @Override
    protected void injectMembers(HasActivitySubcomponentBuilders builder) {
        ((ImageActivityComponent.Builder) builder.getActivityComponentBuilder(ImageActivity.class))
                .activityModule(new ImageActivityComponent.ImageActivityModule(this))
                .build().injectMembers(this);
    }

    @Override
    protected void onDestroy() {
        if (mImageDisposable != null) {
            mImageDisposable.dispose();
        }
        super.onDestroy();
    }



    /**
     * Downloads the image on an io thread, scaled down by powers of two to about the screen size,
     * and shows it.
     */
    @Override
    public void setImage(String url) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The longer screen side bounds the decoded image; for example, a 1080x1920 screen gives
        // 1920.
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        mProgress.setVisibility(View.VISIBLE);
        mImageDisposable = Observable.fromCallable(() -> downloadBitmap(url, maxSide))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    mProgress.setVisibility(View.GONE);
                    mImageView.setImageBitmap(bitmap);
                }, e -> {
                    mProgress.setVisibility(View.GONE);
                    showMessageUnexpectedError();
                });
    }

    @Override
    public int getFieldImageId() {
        return getIntent().getIntExtra(INTENT_FIELD_IMAGE, -1);
    }

    private static Bitmap downloadBitmap(String url, int maxSide) throws IOException {
        byte[] bytes;
        // A new OkHttpClient is made for each download, apart from the injected one;
        // try-with-resources closes the response even when the status check throws.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            bytes = response.body().bytes();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = 1;
        // Doubles the sample size while half the longest side still reaches maxSide. For example,
        // with 8000 px and maxSide 1920, 4000 and 2000 pass, 1000 stops, so inSampleSize is 4 and
        // the result is about 2000 px.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // decodeByteArray returns null for bytes it cannot decode; this becomes an IOException and
        // so reaches the error branch in setImage.
        if (bitmap == null) {
            throw new IOException("Not an image: " + url);
        }
        return bitmap;
    }
}
