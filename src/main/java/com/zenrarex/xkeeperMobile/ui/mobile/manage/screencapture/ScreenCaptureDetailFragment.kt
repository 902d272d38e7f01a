/*
 * A screen that shows one saved snapshot image together with the file's last-modified time.
 * `newInstance` puts the file path into the arguments. `onViewCreated` reads the path back,
 * decodes the file into the photo view and formats its timestamp in the device locale. When the
 * path argument is absent, neither the image nor the time is set.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.databinding.LayoutScreencaptureDetailBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class ScreenCaptureDetailFragment : Frag() {

    companion object {

        private const val EXTRA_SNAPSHOT_PATH = "EXTRA_SNAPSHOT_PATH" // 스냅샷 파일 경로

        fun newInstance(snapshotPath: String): ScreenCaptureDetailFragment {
            return ScreenCaptureDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SNAPSHOT_PATH, snapshotPath)
                }
            }
        }
    }

    lateinit var binding: LayoutScreencaptureDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutScreencaptureDetailBinding.inflate(inflater, container, false)
        // This lets data-bound expressions in the layout observe LiveData for as long as this
        // fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(EXTRA_SNAPSHOT_PATH)?.let { snapshotPath ->
            File(snapshotPath).run {
                // `decodeFile` returns null for a missing or undecodable file, which leaves the
                // view without an image.
                binding.photoView.setImageBitmap(BitmapFactory.decodeFile(absolutePath))
                // For a missing file `lastModified()` is 0L, so the text shows the epoch start in
                // local time.
                binding.tvSnapshotCreatedAt.text = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(lastModified())
            }
        }
    }
}
