/*
 * Runs a drawer-based screen with a toolbar, a navigation drawer whose header shows the stored
 * crNo and part of the mobile number, and one container that drawer items fill with platform
 * fragments. onCreate reads the UserPreferences session, asks for storage, camera and notification
 * permissions, and places PatientHomeFragment without a back-stack entry. Drawer items other than
 * home and logout replace the container and push onto the fragment back stack, so the back key
 * pops them one at a time and offers to exit only once that stack is empty. Logout drops the
 * messaging token, clears the session and moves to the login screen.
 */
package com.lanrano.aiimsgeneric

import android.app.AlertDialog
import android.app.FragmentTransaction
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.lanrano.aiimsbhopal.R
import com.lanrano.aiimsgeneric.fragments.AboutUsFragment
import com.lanrano.aiimsgeneric.fragments.HospitalInfoFragment
import com.lanrano.aiimsgeneric.fragments.PatientHomeFragment
import com.lanrano.aiimsgeneric.fragments.UserProfileFragment
import com.lanrano.aiimsgeneric.util.UserPreferences
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.OnCompleteListener

import de.hdodenhof.circleimageview.CircleImageView

class PatientDrawerHomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate to the drawer header's name view; reading it earlier makes lateinit
     * throw.
     */
    lateinit var headerNameView: TextView

    /**
     * Created in onCreate before any header text is read from it.
     */
    lateinit var session: UserPreferences

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    )
    {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_drawer_home)

        val toolbar: Toolbar = findViewById(R.id.patient_toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(true)


        // Runs on every onCreate, including each recreate() triggered by the home drawer item.
        ActivityCompat.requestPermissions(this, arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.POST_NOTIFICATIONS
            ),1)

        session = UserPreferences(this)


        val drawer: DrawerLayout = findViewById(R.id.patient_drawer_layout)!!
        // The toggle ties the toolbar's drawer icon to the drawer; syncState matches the icon to
        // the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.home_drawer_open, R.string.home_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        val navigationViewPatient : NavigationView = findViewById(R.id.patient_nav_view)!!
        navigationViewPatient.setNavigationItemSelectedListener(this)

        // Header view of the navigation drawer
        val selectedHeaderView : View = navigationViewPatient.getHeaderView(0)

        // Get references to the TextViews and ImageView inside the header view
        val crNoNavText : TextView = selectedHeaderView.findViewById(R.id.header_crno)!!
        val mobileNoNavText : TextView = selectedHeaderView.findViewById(R.id.tv_mobile_no)!!
        headerNameView = selectedHeaderView.findViewById<TextView>(R.id.tv_name)!!

        // Nothing else in this class sets the header name, so it stays blank.
        headerNameView.text = ""

        // The crNo line is filled only when patient details are stored; otherwise the layout's own
        // text stays.
        if(session.patientDetails != null) {
            crNoNavText.text = getString(R.string.crno_nav) + session.crNo
        }

        // mobileNo must have at least 10 characters or substring throws; for "9876543210" this
        // shows "3210".
        mobileNoNavText.text = getString(R.string.nav_mobile_no) + session.mobileNo.substring(6, 10)

        val profileImageView: CircleImageView = navigationViewPatient.getHeaderView(0).findViewById(R.id.profile_nav_header)!!

        // Replaced without addToBackStack, so the back stack stays empty while this fragment
        // shows, which is what lets onKeyDown offer the exit dialog.
        val newFragment = PatientHomeFragment()
        // Add the fragment to the container in the layout
        val ft = fragmentManager.beginTransaction()
        ft.replace(R.id.container, newFragment)
        ft.commit()

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip this;
        // the request is made only when it is not granted and no rationale is due.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED &&
                !shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)
            ) {
                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Registers a completion listener on the messaging token fetch; the home drawer item
        // registers the same one again after recreate().
        FirebaseMessaging.getInstance().token.addOnCompleteListener(com.google.mlkit.common.sdkinternal.b(this, 26) as OnCompleteListener<String>)
    }

    /** Shares a link to the app (share_app_link) through the chooser. */
    fun shareAppLink() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_link))
        startActivity(Intent.createChooser(shareIntent, getString(R.string.home_share_app)))
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.patient_toolbar_menu, menu)
        return true
    }

    /**
     * Only the share item is handled here; all other items, including Home/Up, go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        return when (item.itemId) {
            R.id.action_share -> {
                shareAppLink()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    /**
     * Each branch either swaps the container or leaves the screen; the drawer is closed afterwards
     * in every case.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        val itemId = item.itemId

        if(itemId == R.id.patient_home) {
            // recreate() rebuilds the activity and reruns onCreate, so the container returns to
            // PatientHomeFragment and the header is read again from the session.
            recreate()
            FirebaseMessaging.getInstance().token.addOnCompleteListener(com.google.mlkit.common.sdkinternal.b(this, 26) as OnCompleteListener<String>)
        } else if(itemId == R.id.my_account) {

            // The profile fragment receives an empty Bundle.
            val arg = Bundle()

            val userProfileFragment = UserProfileFragment()
            userProfileFragment.arguments = arg
            val fragmentManager = fragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, userProfileFragment)
            // Each selection adds its own entry, so picking items repeatedly deepens the stack;
            // back then walks through them in reverse order.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()

        } else if(itemId == R.id.aboutus) {

            val aboutUsFragment = AboutUsFragment()
            val fragmentManager = fragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, aboutUsFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()

        } else if(itemId == R.id.my_hospital) {

            val hospitalFragment = HospitalInfoFragment()
            val fragmentManager = fragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, hospitalFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()

        } else if(itemId == R.id.logout) {

            // The token is dropped and the session cleared before the login screen opens, so that
            // screen starts with no stored user.
            FirebaseMessaging.getInstance().deleteToken()
            session.clearAll()
            Toast.makeText(
                this,
                "User logged out successfully.",
                Toast.LENGTH_SHORT
            ).show()
            val intent = Intent(this, LoginMainScreenActivity::class.java)
            startActivity(intent)
            // Finishing keeps this screen from reappearing when back is pressed on the login
            // screen.
            finish()

        }

        val drawer : DrawerLayout = findViewById(R.id.patient_drawer_layout)!!
        drawer.closeDrawer(GravityCompat.START)
        // Returning true marks the tapped item as selected in the drawer.
        return true

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With the drawer open, back only closes the drawer; otherwise the default handling runs.
     */
    override fun onBackPressed() {

        val drawerLayout : DrawerLayout = findViewById(R.id.patient_drawer_layout)!!

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        }  else {
            super.onBackPressed()
        }

    }

    /**
     * The back key is always consumed here and never passed to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: home, then my account, then about us leaves two entries; two back presses
            // pop them, and the third shows the exit dialog.
            if(fragmentManager.backStackEntryCount == 0) {
                val builder = AlertDialog.Builder(this)
                    .setMessage("Do you want to exit application?")
                    .setPositiveButton("Yes") { _, _ ->
                        // User clicked Yes button, finish the activity and close the app
                        finishAffinity()
                    }
                    .setNegativeButton("No") { dialog, _ ->
                        // User clicked No button, dismiss the dialog
                        dialog.dismiss()
                    }

                // Show the dialog
                builder.show()
            } else {
                fragmentManager.popBackStack()
            }
            return true
        }

        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event)
    }

}
