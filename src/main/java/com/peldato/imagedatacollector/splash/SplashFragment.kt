/*
 * Shows the splash screen, starts data initialization in its own view model and waits for that
 * view model's proceed event. When the event becomes true, it navigates to the store list and
 * resets the event. The observer is tied to the view lifecycle, and each onViewCreated starts
 * initialization again.
 */
package com.peldato.imagedatacollector.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.peldato.imagedatacollector.MainViewModel
import com.peldato.imagedatacollector.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private val viewModel: SplashViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var binding: FragmentSplashBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.eventProceedToMain.observe(viewLifecycleOwner, Observer {
            // The observer parameter is nullable, so a null value is skipped.
            it ?: return@Observer

            // The event starts as false, so only the true posted after initialization leads to
            // navigation.
            if (it) {
                findNavController().navigate(
                    SplashFragmentDirections.actionSplashToStoreList()
                )
                // Without this reset, the stored true would be sent again to a new observer after
                // the view is recreated, and it would navigate twice.
                viewModel.onDoneProceedToMain()
            }
        })

        mainViewModel.clearTitle()

        // The returned Job is not used here. The work runs in viewModelScope, so it is cancelled
        // only when the view model is cleared, not when the view is destroyed.
        initializeData()
    }

    private fun initializeData(): Job {
        return viewModel.initializeData()
    }
}
