/*
 * Wraps the Google Mobile Ads SDK for one process, holding a banner view, slots for interstitial
 * and rewarded ads, and an app-open ad helper. A banner flows from attachBanner to loadBanner,
 * which tries LARGE_BANNER, then FULL_BANNER, then BANNER, and onAdLoaded places the banner in
 * whatever container is current. AppOpenManager caches one app-open ad for four hours, drops it
 * after each show and preloads the next. Construction starts SDK initialization on a background
 * thread, and the private constructor leaves the companion as the only way to build one.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.logging.Logger

/**
 * The constructor is private, so instances come only through the companion's SingletonHolder base,
 * and the given Context becomes appContext for every load.
 */
class AdsManager private constructor(context: Context) {

    enum class AdEvent {
        LOADED, FAILED, REWARDED, DISMISSED
    }

    interface AdCallback {
        fun onAdClosed()
    }

    /**
     * Inner so it can read the enclosing appOpenAdUnitId, and its loading, showing and cached-ad
     * state are plain fields with no synchronization.
     */
    inner class AppOpenManager {
        private var appOpenAd: AppOpenAd? = null
        private var loading = false
        private var showing = false
        private var loadTimeMillis: Long = 0
        /**
         * 4 * 60 * 60 * 1000 = 14,400,000 ms, the age past which a cached ad no longer counts as
         * available.
         */
        private val timeoutMillis = 4 * 60 * 60 * 1000L

        /**
         * Example: an ad loaded at time t is still usable at t + 14,399,999 but not at t +
         * 14,400,000, when show() skips it and starts a reload; age is measured on the wall clock.
         */
        fun isAvailable() = appOpenAd != null && Date().time - loadTimeMillis < timeoutMillis

        fun loadAd(context: Context) {
            // Returning while a request is in flight or a fresh ad is cached means repeated calls
            // start at most one load.
            if (loading || isAvailable()) return
            loading = true
            val request = AdRequest.Builder().build()
            // Both outcomes clear loading, and a failure keeps the previous ad and schedules no
            // retry, so the next loadAd or show call retries.
            AppOpenAd.load(context, appOpenAdUnitId, request, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loading = false
                    loadTimeMillis = Date().time
                }
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loading = false
                }
            })
        }

        /**
         * A second call while an ad is on screen returns without invoking the callback, and when
         * no ad is ready the callback runs at once so the caller is never left waiting.
         */
        fun show(activity: Activity, callback: AdCallback?) {
            if (showing) return
            if (!isAvailable()) {
                callback?.onAdClosed()
                loadAd(activity)
                return
            }
            // Dismissal and failure to show are handled alike: the ad is dropped, since it cannot
            // be shown twice, then the caller is notified and the next ad is requested.
            appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    showing = false
                    callback?.onAdClosed()
                    loadAd(activity)
                }
                override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                    appOpenAd = null
                    showing = false
                    callback?.onAdClosed()
                    loadAd(activity)
                }
                override fun onAdShowedFullScreenContent() {}
            }
            // Set before show() so any call made while the ad is presenting returns early.
            showing = true
            appOpenAd!!.show(activity)
        }
    }

    @JvmField val appContext = context

    private val bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID"
    @JvmField val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    @JvmField val rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID"
    @JvmField val rewardedInterstitialAdUnitId = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID"
    private val appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID"

    @JvmField val mainExecutor: Executor = ContextCompat.getMainExecutor(context)

    private var adView: AdView? = null
    private var container: RelativeLayout? = null

    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField var rewardedInterstitialAd: RewardedInterstitialAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null

    /** The one app-open ad of the process; MainActivity shows it when the app comes to the foreground. */
    @JvmField val appOpenManager = AppOpenManager()

    /**
     * Emptying the old container first detaches the shared banner view, since a view can have only
     * one parent.
     */
    fun attachBanner(k: RelativeLayout) {
        container?.removeAllViews()
        container = k
        val banner = adView
        if (banner != null) {
            k.setBackgroundColor(Color.WHITE)
            // Clears k without requesting a layout pass before the banner is added.
            k.removeAllViewsInLayout()
            k.addView(banner)
        } else {
            loadBanner(AdSize.LARGE_BANNER)
        }
    }

    private fun loadBanner(adSize: AdSize) {
        val newAdView = AdView(appContext)
        newAdView.adSize = adSize
        newAdView.adUnitId = bannerAdUnitId
        val adRequest = AdRequest.Builder().build()
        newAdView.loadAd(adRequest)
        // A failed LARGE_BANNER load retries as FULL_BANNER, a failed FULL_BANNER retries as
        // BANNER, and a failed BANNER matches no branch, so retries stop there.
        newAdView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: com.google.android.gms.ads.LoadAdError) {
                // Fall back to progressively smaller banner sizes
                when (newAdView.adSize) {
                    AdSize.LARGE_BANNER -> loadBanner(AdSize.FULL_BANNER)
                    AdSize.FULL_BANNER -> loadBanner(AdSize.BANNER)
                }
            }
            override fun onAdLoaded() {
                // Detaching first keeps addView from throwing if the view is still attached
                // elsewhere.
                if (newAdView.parent != null) {
                    (newAdView.parent as ViewGroup).removeView(newAdView)
                }
                adView = newAdView
                // The container is read when the load finishes, so a banner whose load began
                // before attachBanner switched containers lands in the newest one.
                container?.let { k ->
                    k.setBackgroundColor(Color.WHITE)
                    k.removeAllViewsInLayout()
                    k.addView(adView)
                }
            }
        }
    }

    companion object : SingletonHolder<AdsManager, Context>(::AdsManager) {
        private val logger: Logger = Logger.getLogger(AdsManager::class.java.name)
    }

    init {
        // This executor runs the SDK setup once, off the caller's thread, and its thread ends after.
        val setup = Executors.newSingleThreadScheduledExecutor()
        setup.execute {
            // Initialize the Mobile Ads SDK off the main thread
            MobileAds.initialize(appContext, AdInitListener(this))
        }
        // shutdown() still lets the queued initialization run, and refuses only tasks submitted
        // later.
        setup.shutdown()
    }
}
