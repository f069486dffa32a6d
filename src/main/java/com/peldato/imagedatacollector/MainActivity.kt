/*
 * Hosts the navigation graph in one activity and keeps the toolbar in sync with it. On each
 * destination change, the optional "title" argument is passed to MainViewModel, whose LiveData
 * then sets the toolbar title. The dark mode menu item is forwarded to the view model, which
 * stores and applies the new night mode.
 */
package com.peldato.imagedatacollector

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.peldato.imagedatacollector.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint

/** Single activity for all fragments. */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: ActivityMainBinding
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Runs after setContentView so the nav host fragment in the inflated layout can be found.
        setupNavigation()
        observeData()
    }

    private fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val navController = navHostFragment.navController

        // These three destinations count as top-level, so the toolbar shows no Up arrow on them.
        val appBarConfiguration =
            AppBarConfiguration.Builder(R.id.loginFragment, R.id.splashFragment, R.id.storeListFragment)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
                .build()
        navController.addOnDestinationChangedListener { _, _, argument ->
            viewModel.setTitle(argument?.getString("title"))
        }
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    private fun observeData() {
        viewModel.title.observe(this) { value ->
            binding.toolbar.title = value
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With a null menu nothing is inflated.
        menu?.let {
            menuInflater.inflate(R.menu.dark_mode, it)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_dark_mode) {
            viewModel.toggleDarkMode()
        }

        // The superclass result is still returned after toggling.
        return super.onOptionsItemSelected(item)
    }
}
