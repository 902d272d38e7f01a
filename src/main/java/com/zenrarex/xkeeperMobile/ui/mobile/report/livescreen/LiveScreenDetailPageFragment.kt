/*
 * Loads one live screen image from the URL in its arguments into the photoView. It uses the host
 * MobileLiveScreenActivity's image loader when that exists, and the app-wide Coil loader
 * otherwise. The cache key leaves out the query string, and the request is cancelled when the view
 * is destroyed.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest

import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.databinding.LayoutLivescreenDetailItemBinding

import java.net.URL

class LiveScreenDetailPageFragment : Frag() {

    companion object {

        private val EXTRA_URL: String = "EXTRA_URL"

        fun newInstance(url: String) : LiveScreenDetailPageFragment {

            val frag = LiveScreenDetailPageFragment()
            val args = Bundle()
            args.putString(EXTRA_URL, url)
            frag.arguments = args
            return frag
        }
    }

    lateinit var binding: LayoutLivescreenDetailItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = LayoutLivescreenDetailItemBinding.inflate(inflater, container, false)
        // This lets the binding follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * This holds the running Coil request so onDestroyView can cancel it.
     */
    private var coilImageLoaderDisposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        if (args != null) {
            val url = args.getString(EXTRA_URL)
            if (url != null) {

                val activity = activity as? MobileLiveScreenActivity
                // Sharing the activity's loader lets all pages use one cache. Outside that
                // activity the Coil singleton is used.
                val imageLoader = activity?.imageLoader ?: Coil.imageLoader(view.context)
                val imageView = binding.photoView
                val builder: ImageRequest.Builder = ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                // java.net.URL throws MalformedURLException for a string it cannot parse.
                val uri = URL(url)
                val cacheKey = uri.host + uri.path
                builder.crossfade(true)
                    .memoryCacheKey(cacheKey)
                    .diskCacheKey(cacheKey)

                coilImageLoaderDisposable = imageLoader.enqueue(builder.build())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling the request stops Coil from writing into a view that is gone.
        coilImageLoaderDisposable?.dispose()
    }
}
