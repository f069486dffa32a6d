/*
 * Shows a paged list of stores and lets the user add a store through a dialog, open a store's
 * images, and start a sync for one store or for all of them. User actions go to
 * StoreListViewModel, and the fragment reacts to its LiveData events, calling the matching onDone
 * method once each event is handled. While the fragment is started, a sync broadcast receiver asks
 * the view model to refresh, and the refresh event then reloads the adapter. The back button opens
 * a logout prompt instead of leaving the screen.
 */
package com.peldato.imagedatacollector.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.peldato.imagedatacollector.MainViewModel
import com.peldato.imagedatacollector.R
import com.peldato.imagedatacollector.databinding.DialogStoreNameBinding
import com.peldato.imagedatacollector.databinding.FragmentStoreListBinding
import com.peldato.imagedatacollector.image.ImageSyncBroadcastReceiver
import com.peldato.imagedatacollector.util.RecyclerScrollWrapper
import com.peldato.imagedatacollector.util.showDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoreListFragment : Hilt_StoreListFragment() {

    private val viewModel: StoreListViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var binding: FragmentStoreListBinding
    private lateinit var adapter: StoreListAdapter

    /**
     * Registered in onStart and unregistered in onStop, so it reacts only while the fragment is
     * started; the refreshList call in onStart picks up changes made while it was stopped.
     */
    private val syncReceiver = ImageSyncBroadcastReceiver {
        viewModel.refreshList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        initUi()

        // Only true triggers a reload, and onDoneRefreshList then acknowledges the event.
        viewModel.eventRefreshList.observe(viewLifecycleOwner) {
            if (it == true) {
                adapter.refresh()
                viewModel.onDoneRefreshList()
            }
        }

        // Passes the selected store's id and name as navigation arguments, then acknowledges the
        // event with onDoneViewStore.
        viewModel.eventViewStore.observe(viewLifecycleOwner) {
            it?.let {
                findNavController().navigate(
                    StoreListFragmentDirections.actionStoreToImages(it.id, it.name)
                )
                viewModel.onDoneViewStore()
            }
        }

        // A null value is handled like false, so the list stays visible and the empty state stays
        // hidden.
        viewModel.eventShowEmptyState.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.recycler.visibility = View.GONE
                binding.emptyState.root.visibility = View.VISIBLE
            } else {
                binding.recycler.visibility = View.VISIBLE
                binding.emptyState.root.visibility = View.GONE
            }
        }

        // The snackbar is anchored to the FAB so it sits above the button instead of covering it.
        viewModel.eventError.observe(viewLifecycleOwner) {
            it?.let {
                Snackbar.make(binding.fab, it, Snackbar.LENGTH_SHORT)
                    .setAnchorView(binding.fab).show()
                viewModel.onDoneShowError()
            }
        }

        // Paging data is submitted against the view's lifecycle, so submission is tied to this
        // view and not to the fragment instance.
        viewModel.getStores().asLiveData().observe(viewLifecycleOwner) {
            it?.let {
                adapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }

        mainViewModel.setTitle(getString(R.string.stores))
    }

    override fun onStart() {
        super.onStart()
        viewModel.refreshList()
        // If the fragment has no context, the receiver is not registered, and onStop skips
        // unregistering in the same way.
        context?.let { syncReceiver.register(it) }
    }

    override fun onStop() {
        super.onStop()
        context?.let { syncReceiver.unregister(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.sync, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sync -> viewModel.sync()
        }
        // Returns the superclass result even after starting a sync, so this method does not itself
        // mark the item as consumed.
        return super.onOptionsItemSelected(item)
    }

    private fun initUi() {
        // The first lambda shows the FAB and the second hides it, depending on which callback the
        // scroll wrapper fires.
        val scrollWrapper = RecyclerScrollWrapper({ binding.fab.show() }, { binding.fab.hide() })

        adapter = StoreListAdapter(
            { viewModel.viewStore(it) },
            { viewModel.sync(it) })

        // Every load-state change reports the current itemCount, so the view model can switch the
        // empty state as pages arrive or the list becomes empty.
        adapter.addLoadStateListener {
            viewModel.updateEmptyState(adapter.itemCount)
        }

        binding.recycler.adapter = adapter
        binding.recycler.apply {
            adapter = this@StoreListFragment.adapter
            addOnScrollListener(scrollWrapper)
            setHasFixedSize(true)
        }

        binding.emptyState.image.setImageResource(R.drawable.esc_logo_outline_blue)
        binding.emptyState.message.text = getString(R.string.you_have_no_stores)

        binding.fab.setOnClickListener {
            showAddStoreDialog()
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view and is not added
        // again when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showBackDialog()
            }

        })

    }

    /**
     * Does nothing and returns null when the fragment has no context. Logout only navigates to the
     * login screen; cancel just dismisses the dialog.
     */
    private fun showBackDialog() = context?.let {
        val dialog = MaterialAlertDialogBuilder(it)
            .setMessage(R.string.do_you_want_to_logout)
            .setPositiveButton(R.string.logout) { _, _ ->
                findNavController().navigate(StoreListFragmentDirections.actionStoreToLogin())
            }.setNegativeButton(R.string.cancel) { _, _ -> }.create()
        showDialog(dialog)
    }

    private fun showAddStoreDialog() = context?.let {
        val dialogBinding = DialogStoreNameBinding.inflate(LayoutInflater.from(it), null, false)
        // The typed name is trimmed before addStore, so "  Shop " is sent as "Shop"; cancel only
        // dismisses the dialog.
        val dialog = MaterialAlertDialogBuilder(it)
            .setView(dialogBinding.root)
            .setTitle(R.string.add_new_store)
            .setPositiveButton(R.string.add) { _, _ ->
                viewModel.addStore(dialogBinding.storeName.text.toString().trim())
            }
            .setNegativeButton(R.string.cancel) { _, _ ->

            }.create()
        showDialog(dialog)
    }

}
