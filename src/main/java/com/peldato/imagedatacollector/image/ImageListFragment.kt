/*
 * Shows one store's images in a paged two-column staggered grid and lets the user take, pick, view
 * and delete images. The fragment watches one-shot events from ImageListViewModel, turns each into
 * a camera, gallery, viewer, snackbar or dialog action, and then calls the matching onDone method
 * so the event does not fire again when the view is re-observed. Uris returned by the camera, the
 * viewer and the multi-image screen all go to the view model's save calls. A broadcast receiver,
 * registered from onStart to onStop, refreshes the list when it fires.
 */
package com.peldato.imagedatacollector.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.peldato.imagedatacollector.R
import com.peldato.imagedatacollector.MainViewModel
import com.peldato.imagedatacollector.camera.CameraActivity
import com.peldato.imagedatacollector.camera.ViewImageActivity
import com.peldato.imagedatacollector.databinding.FragmentImageListBinding
import com.peldato.imagedatacollector.domain.model.Image
import com.peldato.imagedatacollector.util.RecyclerScrollWrapper
import com.peldato.imagedatacollector.util.getUris
import com.peldato.imagedatacollector.util.showDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageListFragment : Hilt_ImageListFragment() {
    private lateinit var binding: FragmentImageListBinding
    private val viewModel: ImageListViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val args: ImageListFragmentArgs by navArgs()
    private lateinit var adapter: ImageListAdapter
    /**
     * The callback asks the view model to refresh; it can only fire while registered between
     * onStart and onStop.
     */
    private val syncReceiver = ImageSyncBroadcastReceiver { viewModel.refreshList() }

    /**
     * Result launchers have to be registered while the fragment is being initialized, which is why
     * they are fields and not created in a click handler.
     */
    private val getPhotoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // A missing RESULT_URI extra is ignored, so nothing is saved in that case.
                data.getParcelableExtra<Uri>(CameraActivity.RESULT_URI)?.let {
                    viewModel.saveImage(it)
                }
            }
        }

    private val getChoosePhotoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Because EXTRA_ALLOW_MULTIPLE is set, several picks arrive in clipData, while one
                // pick may come either as a single clip item or only in data.data. For example, 3
                // clip items open the multi-image screen, 1 opens the viewer with controls, and 0
                // falls back to data.data.
                val imageUris = mutableListOf<Uri>()
                result.data?.clipData?.getUris()?.let { imageUris.addAll(it) }
                if (imageUris.size > 1) {
                    findNavController().navigate(
                        ImageListFragmentDirections.actionImagesToMultiple(imageUris.toTypedArray())
                    )
                } else if (imageUris.size == 1) {
                    viewImage(imageUris.first(), true)
                } else {
                    result.data?.data?.let { uri ->
                        viewImage(uri, true)
                    }
                }
            }
        }

    private val getPhotoCropResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // Images opened through viewImage come back here, so a picked or viewed image is
                // saved through the same path as a camera shot.
                data.getParcelableExtra<Uri>(ViewImageActivity.RESULT_URI)?.let {
                    viewModel.saveImage(it)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu is not called and the sync action never appears.
        setHasOptionsMenu(true)

        initUi()

        // The multi-image screen sends its chosen Uris back under REQUEST_KEY; a bundle without
        // RESULT is ignored.
        setFragmentResultListener(ViewMultipleImagesFragment.REQUEST_KEY){
            _, bundle ->
            bundle.getParcelableArrayList<Uri>(ViewMultipleImagesFragment.RESULT)?.let {
                viewModel.saveImages(it)
            }
        }

        // The toolbar title follows the current store's name; a null store or name leaves the
        // title unchanged.
        viewModel.store.observe(viewLifecycleOwner) {
            it?.name?.let {
                mainViewModel.setTitle(it)
            }
        }

        // Each event is acted on only when set, then cleared through its onDone call so it runs
        // once.
        viewModel.eventTakePhoto.observe(viewLifecycleOwner) {
            if (it == true) {
                val intent = Intent(context, CameraActivity::class.java)
                getPhotoResult.launch(intent)
                viewModel.onDoneTakePhoto()
            }
        }

        viewModel.eventChoosePhoto.observe(viewLifecycleOwner) {
            if (it == true) {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                getChoosePhotoResult.launch(intent)
                viewModel.onDoneChoosePhoto()
            }
        }

        // Tapping an existing image opens the viewer without controls, unlike a freshly picked
        // one.
        viewModel.eventViewPhoto.observe(viewLifecycleOwner) {
            it?.let {
                viewImage(it, false)
                viewModel.onDoneViewImage()
            }
        }

        viewModel.eventError.observe(viewLifecycleOwner) {
            it?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                viewModel.onDoneShowError()
            }
        }

        // Exactly one of the grid and the empty-state view is visible at a time.
        viewModel.eventShowEmptyState.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.recycler.visibility = View.GONE
                binding.emptyState.root.visibility = View.VISIBLE
            } else {
                binding.recycler.visibility = View.VISIBLE
                binding.emptyState.root.visibility = View.GONE
            }
        }

        // Submitting with the view lifecycle ties the paging work to the view, so it stops when
        // the view is destroyed.
        viewModel.getPagedImages(args.storeId).asLiveData().observe(viewLifecycleOwner) {
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        viewModel.eventRefreshList.observe(viewLifecycleOwner) {
            if (it == true) {
                // refresh reloads the paged data from scratch, for example after a sync or a save.
                adapter.refresh()
                viewModel.onDoneRefreshList()
            }
        }

        // This event is not cleared here; showDeleteDialog clears it after showing the dialog.
        viewModel.eventDeleteImage.observe(viewLifecycleOwner) {
            it?.let{ image ->
                showDeleteDialog(image)
            }
        }

        // Called after all observers are attached, so the store and its title are observed from
        // the first value.
        viewModel.setStore(args.storeId)
    }
    
    private fun initUi() {
        val onFabShow: () -> Unit = { showFabs() }
        val onFabHide: () -> Unit = { hideFabs() }

        val scrollWrapper = RecyclerScrollWrapper(onFabShow, onFabHide)

        adapter = ImageListAdapter(
            onImageSelected= {
                viewModel.viewImage(it)
            },
            onDeleteSelected = {
                viewModel.confirmDeleteImage(it)
            }
        ).apply {
            // The listener runs on every load-state change, so the empty state follows the current
            // itemCount; 0 items shows the empty view.
            addLoadStateListener {
                viewModel.updateEmptyState(itemCount)
            }
        }

        binding.recycler.adapter = adapter

        binding.recycler.apply {
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // With no gap handling, items are not moved between columns to fill gaps while
            // scrolling.
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            setLayoutManager(layoutManager)
            
            setAdapter(this@ImageListFragment.adapter)
            
            // The scroll wrapper calls showFabs or hideFabs depending on scrolling.
            addOnScrollListener(scrollWrapper)

            // Tells RecyclerView that its own size does not change with adapter content.
            setHasFixedSize(true)
        }

        binding.emptyState.image.setImageResource(R.drawable.esc_logo_outline_blue)
        binding.emptyState.message.text = getString(R.string.this_store_has_no_images)

        binding.fabPhoto.setOnClickListener {
            viewModel.takePhoto()
        }

        binding.fabGallery.setOnClickListener {
            viewModel.choosePhoto()
        }
    }

    private fun showFabs() {
        binding.fabGallery.show()
        binding.fabPhoto.show()
    }

    private fun hideFabs() {
        binding.fabPhoto.hide()
        binding.fabGallery.hide()
    }

    /**
     * showControls is true for newly picked images and false for stored ones. The viewer's result
     * returns through getPhotoCropResult, and nothing happens if the fragment has no context.
     */
    private fun viewImage(uri: Uri, showControls: Boolean) {
        context?.let {
            val intent = ViewImageActivity.getActivityIntent(it, uri, showControls)
            getPhotoCropResult.launch(intent)
        }
    }

    private fun showDeleteDialog(image: Image) {
        context?.let {
            // Unsynced images get a different warning message from synced ones.
            val msgRes = if (image.isSynced) R.string.delete_image_dialog_message
            else R.string.delete_unsynced_image_dialog_message
            val dialog = MaterialAlertDialogBuilder(it)
                .setMessage(msgRes)
                .setPositiveButton(
                    R.string.delete
                ) { _, _ ->
                    viewModel.deleteImage(image.id)
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create()
            showDialog(dialog)

            // The event is cleared as soon as the dialog is shown, not when the user answers.
            viewModel.onDoneDeleteImage()
        }
    }

    override fun onStart() {
        super.onStart()
        context?.let{
            // Pairs with the unregister in onStop, so the receiver only runs while the fragment is
            // started.
            syncReceiver.register(it)
        }
    }

    override fun onStop() {
        super.onStop()
        context?.let{
            syncReceiver.unregister(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.sync, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Starts a sync for the store from the navigation arguments; the super result is still
            // returned for every item.
            R.id.action_sync -> viewModel.sync(args.storeId)
        }
        return super.onOptionsItemSelected(item)
    }
}
