/*
 * Shows a help screen with a horizontal list of ten placeholder pages and a dot indicator kept in
 * step with whichever page snaps into place. The activity exposes itself to the layout through
 * binding.act, and the layout calls the onClick handlers from there. Each social-app handler
 * checks whether that package has a launch intent. Only when it has none does the handler open the
 * store listing through goStore, which shows an alert if no activity can open the market link.
 * Other handlers dial a fixed number or open the FAQ, inquiry and notice screens.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityHelpBinding
import com.zenrarex.xkeeperMobile.databinding.ItemTestBinding
import com.zenrarex.xkeeperMobile.ui.select.support.InquiryActivity
import com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity
import com.takusemba.multisnaprecyclerview.OnSnapListener

class HelpActivity : Act() {
    lateinit var binding: ActivityHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help)
        // The layout's binding expressions reach the click handlers through this reference.
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        binding.recyclerView.apply {
            this@apply.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                this@HelpActivity,
                RecyclerView.HORIZONTAL,
                false
            )

        }

        binding.recyclerView.adapter = Adapter()
        // Creates ten dots with the first one selected. Keep the count equal to getItemCount so
        // every snapped position has a matching dot.
        binding.indicator.createIndicators(10, 0)
        // Each snap reports the settled item position, and the indicator selects the dot at that
        // same index.
        binding.recyclerView.setOnSnapListener(object : OnSnapListener {
            override fun snapped(position: Int) {
                Log.d("devtag", "position : ${position}")
                binding.indicator.animatePageSelected(position)
            }
        })
    }

    inner class Adapter :
        androidx.recyclerview.widget.RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(val binding: ItemTestBinding) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): Holder {
            return Holder(ItemTestBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * The page count is fixed at ten. onBindViewHolder binds nothing, so every page shows the
         * inflated item layout unchanged.
         */
        override fun getItemCount(): Int = 10
        override fun onBindViewHolder(holder: Holder, position: Int) {

        }
    }

    fun onClickCenter() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is involved.
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:15550100"))
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { intent ->
                startActivity(intent)
            }
    }

    fun onClickKakaoTalk() {
        // If the app is installed, this handler does nothing; only the missing case leads to the
        // store.
        if (checkInstallApp(APP_KAKAO_TALK).not()) {
            goStore(APP_KAKAO_TALK)
        }
    }

    fun onClickFacebook() {
        if (checkInstallApp(APP_FACEBOOK).not()) {
            goStore(APP_FACEBOOK)
        }
    }

    fun onClickInstagram() {
        if (checkInstallApp(APP_INSTAGRAM).not()) {
            goStore(APP_INSTAGRAM)
        }
    }

    fun onClickLine() {
        if (checkInstallApp(APP_LINE).not()) {
            goStore(APP_LINE)
        }
    }

    fun onClickBand() {
        if (checkInstallApp(APP_BAND).not()) {
            goStore(APP_BAND)
        }
    }

    fun onClickFAQ() {
        startActivity(Intent(this, SupportActivity::class.java))
    }

    fun onClickQNA() {
        startActivity(Intent(this, InquiryActivity::class.java))
    }

    fun onClickNotice() {
        startActivity(Intent(this, NoticeActivity::class.java))
    }

    /**
     * An app counts as installed only if the package manager returns a launch intent for it, so an
     * installed package without a launcher activity is treated as missing.
     */
    fun checkInstallApp(pkgName: String) =
        packageManager.getLaunchIntentForPackage(pkgName) != null

    fun goStore(pkgName: String) {
        try {
            Intent(Intent.ACTION_VIEW)
                .apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse("market://details?id=${pkgName}")
                }.also { intent ->
                    startActivity(intent)
                }
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed activity can handle the market URI, for example on a
            // device with no store app.
            showAlert(R.string.ErrorActionView)
        }
    }

    fun goShare(pkgName: String, message: String) {
        // The chain starts from the target package's own launch intent, so the share goes straight
        // to that app. If the package has no launch intent, the chain yields null and nothing
        // starts.
        packageManager.getLaunchIntentForPackage(pkgName)?.apply {
            action = Intent.ACTION_SEND
        }?.apply {
            putExtra(Intent.EXTRA_TEXT, message)
        }?.apply {
            type = "text/plain"
        }?.apply {
            // Assigning flags replaces any flags the launch intent already carried instead of
            // adding to them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }?.also { sharingIntent ->
            startActivity(sharingIntent)
        }
    }

    /**
     * Package names used for the install check and store lookup, each paired with a METHOD_ label
     * string.
     */
    companion object {
        const val APP_KAKAO_TALK = "com.kakao.talk"

        const val METHOD_KAKAO_TALK = "KakaoTalk"

        const val APP_FACEBOOK = "com.facebook.katana"

        const val METHOD_FACEBOOK = "Facebook"

        const val APP_INSTAGRAM = "com.instagram.android"

        const val METHOD_INSTAGRAM = "Instagram"

        const val APP_LINE = "jp.naver.line.android"

        const val METHOD_LINE = "LINE"

        const val APP_BAND = "com.nhn.android.band"

        const val METHOD_BAND = "BAND"
    }
}
