/*
 * Inflates a fixed layout into this RelativeLayout and starts a separate rotation animation on
 * each of its three images, so the spinner runs as soon as the view is built without any outside
 * call. Every constructor sets the inflater and context fields first and then runs the same setup
 * routine, which reads both.
 */
package com.obrelia.mplframework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obrelia.mplframework.R;

/**
 * Custom view for showing loading animation
 */
public class MplLoadingView extends RelativeLayout {

    /**
     * Kept so the setup routine can inflate the layout and load animation resources.
     */
    private final Context mContext;
    private final LayoutInflater mInflater;


    public MplLoadingView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // Must stay after both field assignments, because the setup routine reads them.
        initializeAndAnimate();
    }

    public MplLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        initializeAndAnimate();
    }

    public MplLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        initializeAndAnimate();
    }

    private void initializeAndAnimate() {

        // Attaching to this view puts the three images into its hierarchy, so the findViewById
        // calls below can find them.
        mInflater.inflate(R.layout.animation_loading, this, true);

        ImageView imageView1 = (ImageView)findViewById(R.id.load_img1);
        ImageView imageView2 = (ImageView)findViewById(R.id.load_img2);
        ImageView imageView3 = (ImageView)findViewById(R.id.load_img3);

        Animation rotationAnimation1 = AnimationUtils.loadAnimation(mContext, R.anim.rotate_image1);
        Animation rotationAnimation2 = AnimationUtils.loadAnimation(mContext, R.anim.rotate_image2);
        Animation rotationAnimation3 = AnimationUtils.loadAnimation(mContext, R.anim.rotate_image3);

        // Each image gets its own animation loaded from a different resource, so each one spins
        // independently.
        imageView1.startAnimation(rotationAnimation1);
        imageView2.startAnimation(rotationAnimation2);
        imageView3.startAnimation(rotationAnimation3);
    }
}
