/*
 * Shows a set of image URIs in a two-column grid and returns the list the user confirms to the
 * previous screen. The navigation arguments seed the view model's list, and the view model's
 * LiveData drives the adapter and the view and delete events. Grid callbacks go into the view
 * model, which emits events that this fragment turns into a viewer launch or a confirmation
 * dialog. An edited image coming back from the viewer replaces its entry in place. OK, Cancel or
 * an emptied list ends the screen through finishWith.
 */
package com.peldato.imagedatacollector.image

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.peldato.imagedatacollector.MainViewModel
import com.peldato.imagedatacollector.R
import com.peldato.imagedatacollector.camera.ViewImageActivity
import com.peldato.imagedatacollector.databinding.FragmentViewMultipleImageBinding
import com.peldato.imagedatacollector.util.showDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ViewMultipleImagesFragment : Fragment() {

    companion object {
        const val REQUEST_KEY = "ViewMultipleImagesFragment.REQUEST_KEY"
        const val RESULT = "ViewMultipleImagesFragment.RESULT"
    }

    private lateinit var binding: FragmentViewMultipleImageBinding
    private val viewModel: ViewMultipleImagesViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val args: ViewMultipleImagesFragmentArgs by navArgs()

    private lateinit var adapter: ViewMultipleImageAdapter

    /**
     * Ignores cancelled results and results without data. Otherwise it writes the returned URI at
     * viewModel.currentIndex, which must still point at the viewed image when the result arrives.
     */
    private val getViewImageResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            data.getParcelableExtra<Uri>(ViewImageActivity.RESULT_URI)?.let { uri ->
                viewModel.updateUri(uri, viewModel.currentIndex)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewMultipleImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()

        // A null list is skipped. An empty list still reaches submitList, which closes the screen.
        viewModel.uris.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                submitList(list)
            }
        }
        viewModel.eventViewImage.observe(viewLifecycleOwner) { uri ->
            if (uri != null) {
                viewImage(uri)
            }
        }
        // The deletion itself happens only when the dialog's positive button is pressed.
        viewModel.eventDeleteImage.observe(viewLifecycleOwner) { uri ->
            if (uri != null) {
                showDeleteDialog(uri)
            }
        }

        loadData()
    }

    /**
     * Seeds from the navigation arguments only while the view model holds no URIs, so a recreated
     * view keeps earlier replacements and deletions.
     */
    private fun loadData() {
        if (viewModel.currentUris().isEmpty()) {
            viewModel.setUris(args.uri.asList())
        }
    }

    private fun initUi() {
        mainViewModel.setTitle(getString(R.string.confirm_images))

        adapter = ViewMultipleImageAdapter(
            { uri -> viewModel.viewImage(uri) },
            { uri -> viewModel.deleteImage(uri) }
        )
        binding.recycler.adapter = adapter
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // With no gap handling, items are not moved between columns to close gaps after layout.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        // Requires that the recycler's size never depends on how many items the adapter holds.
        binding.recycler.setHasFixedSize(true)

        binding.cancel.setOnClickListener { finishWith(emptyList()) }
        binding.ok.setOnClickListener { finishWith(viewModel.currentUris()) }
    }

    /**
     * Deleting the last image ends the screen with the same empty result as Cancel.
     */
    private fun submitList(uris: List<Uri>) {
        adapter.submitList(uris)
        if (uris.isEmpty()) {
            finishWith(emptyList())
        }
    }

    private fun viewImage(uri: Uri) {
        // Without an attached context nothing is launched, and the event is not marked as handled.
        context?.let { c ->
            val intent = ViewImageActivity.getActivityIntent(c, uri, true)
            getViewImageResult.launch(intent)
            viewModel.onDoneViewImage()
        }
    }

    private fun showDeleteDialog(uri: Uri) {
        context?.let { c ->
            val dialog = MaterialAlertDialogBuilder(c)
                .setMessage(getString(R.string.delete_image_dialog_message))
                .setPositiveButton(R.string.delete) { _, _ ->
                    viewModel.deleteUri(uri)
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create()

            // The event is marked handled once the dialog is shown, not when the user picks a
            // button.
            showDialog(dialog)
            viewModel.onDoneDeleteImage()
        }
    }

    /**
     * Posts the list under REQUEST_KEY with the RESULT key, then pops this destination. Callers
     * can tell Cancel from OK only by whether the list is empty.
     */
    private fun finishWith(result: List<Uri>) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT to result))
        findNavController().popBackStack()
    }
}
