/*
 * An onboarding screen that sizes its guide images from the screen width and then plays a chain of
 * animations. In the first chain, three images fade in one after another. A top panel and a mask
 * then appear while the map slides down, followed by a title, a message and a first button.
 * Tapping that button slides the panel away and starts a second chain that raises the map and menu
 * and reveals a second button, message and title. Tapping the second button stores a flag and
 * opens the main screen. Each step starts the next from an animator end listener, so the order
 * comes from those listeners rather than from timers. The one exception is a single 800 ms delay.
 */
package com.VelveVia.yc.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.VelveVia.yc.ETCPApplication;
import com.VelveVia.yc.R;
import com.VelveVia.yc.util.ViewUtils;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;
import com.lorrodex.base.logic.common.Observer;
import com.lorrodex.base.storage.PreferenceTools;
import com.lorrodex.base.util.DisplayUtil;

public class NewGuideActivity extends FragmentActivity implements Observer{

    private ImageView mIvTop, mIvMenu, mIvMap, mIvCard, mIvTitle, mIvTitle2, mIvMsg, mIvMsg2, mIvKnow, mIvKnow2, mIvBottomBar;
    private FrameLayout mFrBottom;
    private LinearLayout mFlTop, mLlText;
    private View mViewMask, mBottomViewMask, mBarMask;
    /**
     * Each scale is a height-to-width ratio applied to the screen width. For example, at a width
     * of 1080, topScale gives (int)(1080 * 0.28) = 302 px.
     */
    private double topScale = 0.28;
    private double menuScale = 0.41333333333333333;
    private double mapScale = 1.1457777777777778;
    private double cardScale = 0.7887323943661971;
    private double bottomBarScale = 0.11835748792270531;//bottom height/width 底部barbg

    /**
     * Set in onCreate before initViews, because every size, margin and slide distance below is
     * derived from it.
     */
    private int mScreenWidth;

    /**
     * Static, so it outlives any one activity instance; onCreate resets it to 0 before the fade-in
     * chain reads it.
     */
    private static int fadeInIndex;

    /**
     * Builds a 300 ms set that lifts the view from its own height plus 10 px below its current
     * offset while raising alpha from 0.5 to 1.
     */
    private AnimatorSet getAnimatorSet(View v){
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(v, "translationY", v.getTranslationY() + v.getHeight() +10, v.getTranslationY() );
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(v, "alpha", 0.5f, 1f);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        return animatorSet;
    }

    /**
     * Only the first button continues the guide; only the second one leaves the screen.
     */
    private void initListener() {
        mIvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimatorAfterClickKnow();
            }
        });

        mIvKnow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the main activity starts, and finish() removes this
                // screen from the back stack.
                PreferenceTools.putValue("NewGuideRead", true);
                startActivity(MainActivity.getIntent(NewGuideActivity.this));
                NewGuideActivity.this.finish();
            }
        });
    }

    private void initViews() {
        mIvTop = ViewUtils.findActivityView(this, R.id.iv_top);
        mIvMenu = ViewUtils.findActivityView(this, R.id.iv_menu);
        mIvMap = ViewUtils.findActivityView(this, R.id.iv_map);

        mBottomViewMask = ViewUtils.findActivityView(this, R.id.view_mask_bottom);
        // Stretches the bottom mask to the full screen height so it covers the whole display
        // whatever the layout gives it.
        ViewGroup.LayoutParams lp = mBottomViewMask.getLayoutParams();
        lp.height = DisplayUtil.getScreenSize(this).y;
        mBottomViewMask.setLayoutParams(lp);

        mViewMask = ViewUtils.findActivityView(this, R.id.view_mask);
        mFlTop = ViewUtils.findActivityView(this, R.id.fl_top);
        mLlText = ViewUtils.findActivityView(this, R.id.ll_text);
        mIvCard = ViewUtils.findActivityView(this, R.id.iv_card);
        mIvTitle = ViewUtils.findActivityView(this, R.id.iv_title);
        mIvMsg = ViewUtils.findActivityView(this, R.id.iv_msg);
        mIvKnow = ViewUtils.findActivityView(this, R.id.iv_know);
        mIvTitle2 = ViewUtils.findActivityView(this, R.id.iv_title2);
        mIvMsg2 = ViewUtils.findActivityView(this, R.id.iv_msg2);
        mIvKnow2 = ViewUtils.findActivityView(this, R.id.iv_know2);
        mIvBottomBar = ViewUtils.findActivityView(this, R.id.iv_bottom_bar);
        mFrBottom = ViewUtils.findActivityView(this, R.id.fl_bottom);
        mBarMask = ViewUtils.findActivityView(this, R.id.bar_mask);

        // Top, menu and map are each screen-wide, with heights taken from their ratios; setMargins
        // then stacks the menu and map below them.
        setLayoutParams(mIvTop, topScale);
        setLayoutParams(mIvMenu, menuScale);
        setLayoutParams(mIvMap, mapScale);
        setMargins();
        // The bottom bar image, its container and its mask share one ratio, so the mask lines up
        // exactly with the bar.
        setLayoutParams(mIvBottomBar, bottomBarScale);
        setLayoutParams(mFrBottom, bottomBarScale);
        setLayoutParams(mBarMask, bottomBarScale);

        setTextLayoutParams();
        // The card keeps a 10 px margin on each side. At a width of 1080 it becomes 1060 wide and
        // (int)(1060 * 0.7887) = 836 tall.
        setCardLayoutParams(mIvCard, cardScale, 10);

        ScrollView sr = ViewUtils.findActivityView(this, R.id.sr_bottom);
        // Returning true consumes every touch, so the user cannot scroll this view; only the
        // animations move its content.
        sr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * The width is the screen width minus twice the margin, and the height is that same width
     * times the ratio, truncated to int.
     */
    private void setCardLayoutParams(ImageView imageView, double cardScale, int margin) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = mScreenWidth - margin * 2;
        lp.height = (int) ((mScreenWidth - margin * 2) * cardScale);
        imageView.setLayoutParams(lp);
    }

    /**
     * Forces full screen width and a height of width times scale. For example, at 1080, menuScale
     * gives (int)446.4 = 446 px.
     */
    private void setLayoutParams(View imageView, double scale) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = mScreenWidth;
        lp.height = (int) (mScreenWidth * scale);
        imageView.setLayoutParams(lp);
    }

    /**
     * The casts require both views to sit inside a FrameLayout. The menu starts right under the
     * top image, and the map under top plus menu plus 20 px. At 1080 that places the menu at 302
     * and the map at (int)(748.8 + 20) = 768.
     */
    private void setMargins() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIvMenu.getLayoutParams();
        lp.setMargins(0, (int) (mScreenWidth * (topScale)), 0, 0);
        mIvMenu.setLayoutParams(lp);

        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) mIvMap.getLayoutParams();
        lp2.setMargins(0, (int) (mScreenWidth * (topScale + menuScale) + 20), 0, 0);
        mIvMap.setLayoutParams(lp2);
    }

    /**
     * Gives the text block the combined height of the top and menu images (748 px at width 1080).
     * The cast requires a LinearLayout parent.
     */
    private void setTextLayoutParams() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLlText.getLayoutParams();
        lp.height = (int) (mScreenWidth * (topScale + menuScale));
        mLlText.setLayoutParams(lp);
    }

    private void startAnimator() {
        startFirstAnimator();
    }

    /**
     * Runs once the first button is tapped. Over 500 ms the top panel moves up by the card height
     * and fades out, and the mask fades from 0.8 to 0. The map moves up by the card height minus
     * 20, which exactly undoes the shift that startTranslationMap applied.
     */
    private void startAnimatorAfterClickKnow() {
        float v = mFlTop.getTranslationY();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mFlTop, "translationY", v, v - mIvCard.getHeight());
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(mFlTop, "alpha", 1f, 0f);
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(mViewMask, "alpha", 0.8f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        float mapTranslationY = mIvMap.getTranslationY();
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(mIvMap, "translationY", mapTranslationY, mapTranslationY - mIvCard.getHeight() + 20);
        animatorSet.playTogether(objectAnimator3, objectAnimator1, objectAnimator5, objectAnimator4);
        animatorSet.start();
        // When the panel fade ends, the bottom mask is dimmed to 0.2 and the second chain begins.
        objectAnimator3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBottomViewMask.setAlpha(0.2f);
                startLastAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Recursive: each call fades in one view and raises fadeInIndex, and the fade's end listener
     * calls this again. Index 0, 1 and 2 pick top, menu and map; any higher value ends the loop.
     */
    private void startFirstAnimator() {
        View v = mIvTop;
        if (fadeInIndex == 0) {
            v = mIvTop;
        } else if (1 == fadeInIndex) {
            v = mIvMenu;
        } else if (2 == fadeInIndex) {
            v = mIvMap;
        } else {
            //以上效果执行完毕后再开始执行下一步操作
            ETCPApplication.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Panel slide-in and map slide-down start together after the 800 ms pause, and
                    // only the map's end continues the chain.
                    startTopAnimator();
                    startTranslationMap();

                }
            }, 800);

            return;
        }
        // Incrementing before the animation starts means the end listener's recursive call picks
        // the next view. After index 2, the value 3 takes the delayed branch.
        fadeInIndex++;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 0.0f, 1f);
        float translationY = v.getTranslationY();
        // Each view rises 30 px back to its current offset while fading in over 380 ms.
        ObjectAnimator a = ObjectAnimator.ofFloat(v, "translationY", translationY + 30, translationY);
        AnimatorSet s = new AnimatorSet();
        s.setDuration(380);
        s.setInterpolator(new LinearInterpolator());
        s.playTogether(alpha, a);
        s.start();
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Re-entering here advances to the next view or, once all three are shown,
                // schedules the panel and map step.
                startFirstAnimator();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    /**
     * Raises the map and menu by the distance v: the combined top and menu height minus the height
     * of ll_text2. For example, at width 1080 with ll_text2 at 300 px, v = 748.8 - 300 = 448.8.
     */
    private void startLastAnimation() {
        float translationY = mIvMap.getTranslationY();
        float v = (float) (mScreenWidth * (topScale + menuScale)) - findViewById(R.id.ll_text2).getHeight();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mIvMap, "translationY", translationY, translationY - v);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mIvMenu, "translationY", mIvMap.getTranslationY(), mIvMap.getTranslationY() - v);
        // The bottom mask's fade from 0.5 to 0.8 drives the chain; its end reveals the second
        // button.
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(mBottomViewMask, "alpha", 0.5f, 0.8f);
        objectAnimator3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startTranslationBtnLast();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The bar mask darkens in step with the bottom mask, so the bar looks covered too.
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(mBarMask, "alpha", 0.5f, 0.8f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        // All four animations share the 500 ms linear timing, so the map, menu and both masks
        // finish together.
        animatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4);
        animatorSet.start();
    }

    /**
     * Slides the top panel in from half a screen to the left while fading it in over 700 ms. The
     * mScreenWidth / 2 is integer division, so 1081 gives 540.
     */
    private void startTopAnimator() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mFlTop, "alpha", 0, 1f);
        float x = mFlTop.getTranslationX();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mFlTop, "translationX", x - mScreenWidth / 2, x);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(700);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(alpha, objectAnimator);
        animatorSet.start();
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * First step after the masks: the second button rises from its own height plus 10 px below and
     * fades from 0.5 to 1 in 300 ms. When its fade ends, the message is shown.
     */
    private void startTranslationBtnLast() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mIvKnow2, "translationY", mIvKnow2.getTranslationY() + mIvKnow2.getHeight() + 10, mIvKnow2.getTranslationY());
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mIvKnow2, "alpha", 0.5f, 1f);
        objectAnimator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startTranslationMsgLast();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        animatorSet.start();
    }

    /**
     * Last step of the first chain: the first button rises half its height (int division) while
     * fading in over 300 ms, which makes it tappable-looking only after the text is in place.
     */
    private void startTranslationKnow() {
        float translationY = mIvKnow.getTranslationY();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvKnow, "alpha", 0.0f, 1.f);
        ObjectAnimator t = ObjectAnimator.ofFloat(mIvKnow, "translationY", translationY + mIvKnow.getHeight() / 2,  translationY);
        AnimatorSet s = new AnimatorSet();
        s.setDuration(300);
        s.setInterpolator(new LinearInterpolator());
        s.play(alpha).with(t);
        s.start();
    }

    /**
     * The map and the mask each run their own 700 ms animator started back to back. The map drops
     * by the card height minus 20, which uncovers the card area above it, and the mask fades in to
     * 0.8.
     */
    private void startTranslationMap() {
        float v = mIvMap.getTranslationY();
        ObjectAnimator mapAnim = ObjectAnimator.ofFloat(mIvMap, "translationY", v, v + mIvCard.getHeight() -20);
        mapAnim.setDuration(700);
        mapAnim.setInterpolator(new LinearInterpolator());
        mapAnim.start();
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(mViewMask, "alpha", 0, 0.8f);
        objectAnimator5.setDuration(700);
        objectAnimator5.setInterpolator(new LinearInterpolator());
        objectAnimator5.start();
        mapAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The text only appears after the map has finished moving.
                startTranslationText();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Same rise-and-fade as the second button, applied to the second message. When it ends, the
     * second title is shown.
     */
    private void startTranslationMsgLast() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mIvMsg2, "translationY", mIvMsg2.getTranslationY() + mIvMsg2.getHeight() + 10, mIvMsg2.getTranslationY());
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mIvMsg2, "alpha", 0.5f, 1f);
        objectAnimator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startTranslationTitleLast();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        animatorSet.start();
    }

    /**
     * The title enters from half its width to the right and the message from half its width to the
     * left, both settling over 300 ms. Both offsets are computed from the title's starting
     * translationX.
     */
    private void startTranslationText() {
        float translationX = mIvTitle.getTranslationX();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvTitle, "alpha", 0.0f, 1.f);
        ObjectAnimator t = ObjectAnimator.ofFloat(mIvTitle, "translationX", translationX + mIvTitle.getWidth() / 2, translationX);
        AnimatorSet s = new AnimatorSet();
        s.setDuration(300);
        s.setInterpolator(new LinearInterpolator());
        s.play(alpha).with(t);
        s.start();

        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(mIvMsg, "alpha", 0.0f, 1.f);
        ObjectAnimator t2 = ObjectAnimator.ofFloat(mIvMsg, "translationX", translationX - mIvMsg.getWidth() / 2, translationX);
        AnimatorSet s2 = new AnimatorSet();
        s2.setDuration(300);
        s2.setInterpolator(new LinearInterpolator());
        s2.play(alpha2).with(t2);
        s2.start();

        // The first button waits for the title's slide, not for the message, before it appears.
        t.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startTranslationKnow();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Final step of the second chain: the second title rises and fades in, and nothing follows it.
     */
    private void startTranslationTitleLast() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mIvTitle2, "translationY", mIvTitle2.getTranslationY() + mIvTitle2.getHeight() + 10, mIvTitle2.getTranslationY());
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mIvTitle2, "alpha", 0.5f, 1f);
        objectAnimator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        animatorSet.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_guide);

        // The width must be known before initViews, and the static index reset keeps a previous
        // run from skipping the fade-in.
        mScreenWidth = DisplayUtil.getScreenSize(this).x;
        fadeInIndex = 0;
        initViews();
        initListener();
        // The animation chain starts here, before the observer is registered.
        startAnimator();

        registerObserver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from every event it joined, so the manager no longer holds it
        // after destruction.
        ObserverManager.getInstance().removeObserverFromAll(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onReceiverNotify(int eventId, Object data, int status) {
        if (eventId == LogicActions.GUIDE_OBSERVED_ACTION){

        }else if (eventId == LogicActions.GUIDE_FOLLOW_UP_ACTION){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Subscribes to the two guide events; onReceiverNotify receives them until onDestroy removes
     * the subscription.
     */
    @Override
    public void registerObserver() {
        ObserverManager.getInstance().addObserver(LogicActions.GUIDE_OBSERVED_ACTION, this);
        ObserverManager.getInstance().addObserver(LogicActions.GUIDE_FOLLOW_UP_ACTION, this);
    }

}
