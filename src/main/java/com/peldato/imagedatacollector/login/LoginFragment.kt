/*
 * Shows the login form and turns LoginViewModel state into UI. A stored local account fills in and
 * locks the username field. While loading, the login button and online checkbox are hidden behind
 * a progress row. Events show a snackbar or navigate to the new-password or splash screen. Each
 * event handler calls the matching onDone method after acting, so a value that stays set does not
 * repeat the action. The login button passes the typed username, password and online flag to the
 * view model.
 */
package com.peldato.imagedatacollector.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.peldato.imagedatacollector.BuildConfig
import com.peldato.imagedatacollector.MainViewModel
import com.peldato.imagedatacollector.databinding.FragmentLoginBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment: Hilt_LoginFragment() {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Scoped to the host activity, so calls such as clearTitle act on state shared with the
     * activity's other screens.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private lateinit var binding : FragmentLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region Observe viewModel events
        viewModel.localAccount.observe(viewLifecycleOwner){
            it?.let {
                binding.etUsername.setText(it.username)
                // Disabling the field keeps the username tied to the stored account.
                binding.etUsername.isEnabled = false
            }
        }

        viewModel.showLoading.observe(viewLifecycleOwner){ showLoading ->
            when (showLoading) {
                // A null value falls to the else branch and shows the normal form.
                true -> {
                    binding.bLogin.visibility = View.GONE
                    binding.cbLoginOnline.visibility = View.GONE
                    binding.llProgress.visibility = View.VISIBLE
                }
                else -> {
                    binding.bLogin.visibility = View.VISIBLE
                    binding.cbLoginOnline.visibility = View.VISIBLE
                    binding.llProgress.visibility = View.GONE
                }
            }
        }
        viewModel.eventError.observe(viewLifecycleOwner){
            it?.let {
                snackbar(it)
                viewModel.onDoneShowError()
            }
        }
        viewModel.eventNewPasswordRequired.observe(viewLifecycleOwner){ newPasswordRequired ->
            if(newPasswordRequired == true){
                findNavController().navigate(LoginFragmentDirections.actionLoginToNewPassword())
                viewModel.onDoneNewPasswordRequired()
            }
        }
        viewModel.eventSignInSuccess.observe(viewLifecycleOwner){ signInSuccess ->
            if(signInSuccess == true) {
                // The checkbox is read again at success time, and the splash screen receives it as
                // its loginOnline argument.
                val loginOnline = binding.cbLoginOnline.isChecked
                findNavController().navigate(LoginFragmentDirections.actionLoginToSplash(loginOnline))
                viewModel.onDoneSignInSuccess()
            }
        }
        //endregion

        binding.bLogin.setOnClickListener {
            val username = binding.etUsername.text.toString()
            val password = binding.etPassword.text.toString()
            val loginOnline = binding.cbLoginOnline.isChecked
            viewModel.login(username,password,loginOnline)
        }

        binding.tvAppVersion.text = BuildConfig.VERSION_NAME

        // Called on every view creation, so returning to this screen clears the title again.
        mainViewModel.clearTitle()
    }

    private fun snackbar(msg: String){
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
    }
}
