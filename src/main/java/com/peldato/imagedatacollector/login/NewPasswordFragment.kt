/*
 * Shows a form that takes a new password twice and passes both entries to the fragment-scoped
 * login view model. The form then reflects the view model's loading, error and success events. All
 * observers are registered on the view lifecycle before the confirm listener is set. Each handled
 * error or success event is reported back through the matching onDone call. On success the screen
 * navigates to the splash screen with loginOnline set to true.
 */
package com.peldato.imagedatacollector.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.peldato.imagedatacollector.MainViewModel
import com.peldato.imagedatacollector.databinding.FragmentNewPasswordBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewPasswordFragment : Hilt_NewPasswordFragment() {
    private lateinit var binding: FragmentNewPasswordBinding

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Shared with the host activity rather than scoped to this fragment, so clearTitle acts on
     * activity-wide state.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.showLoading.observe(viewLifecycleOwner) { loading ->
            if (true == loading) {
                binding.bConfirm.visibility = View.GONE
                binding.llProgress.visibility = View.VISIBLE
            } else {
                binding.bConfirm.visibility = View.VISIBLE
                binding.llProgress.visibility = View.GONE
            }
        }
        viewModel.eventError.observe(viewLifecycleOwner) { msg ->
            if (msg != null) {
                snackbar(msg)
                viewModel.onDoneShowError()
            }
        }

        viewModel.eventSetNewPasswordSuccess.observe(viewLifecycleOwner) { success ->
            if (true == success) {
                // Passing true sets the loginOnline argument, whose default is false.
                findNavController().navigate(
                    NewPasswordFragmentDirections.actionNewPasswordToSplash(true)
                )
                viewModel.onDoneSetNewPasswordSuccess()
            }
        }

        binding.bConfirm.setOnClickListener {
            // The raw text is sent without trimming or checks; comparing the two entries is left
            // to setNewPassword.
            val password = binding.etPassword.text.toString()
            val confirmPassword = binding.etConfirmPassword.text.toString()
            viewModel.setNewPassword(password, confirmPassword)
        }
        mainViewModel.clearTitle()
    }

    /**
     * The short snackbar is attached to this fragment's root view.
     */
    private fun snackbar(msg: String) {
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
    }
}
