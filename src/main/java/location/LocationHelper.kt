package location

import android.app.Activity
import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.dravator.basic.common.http.bean.AddressInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * One fix of the device's position and its address. The position is the newest last-known location of the
 * enabled providers, or else the next update of the best of them within 5 s; the address comes from the device's
 * geocoder (the city is its locality, the address code the administrative division code the geocoder puts in its
 * extras under "adcode"). The callback gets longitude, latitude and address on the main thread; without a
 * position (none in time) all three are null, without an address only the address is.
 */
object LocationHelper {
    private const val TIMEOUT_MS = 5000L

    fun locate(activity: Activity?, callback: (Double?, Double?, AddressInfo?) -> Unit) {
        val manager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (manager == null) {
            callback(null, null, null)
            return
        }
        try {
            val providers = manager.getProviders(true)
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (last != null || providers.isEmpty()) {
                answer(activity, last, callback)
                return
            }
            val handler = Handler(Looper.getMainLooper())
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    handler.removeCallbacksAndMessages(null)
                    answer(activity, location, callback)
                }
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }
            @Suppress("DEPRECATION")
            manager.requestSingleUpdate(manager.getBestProvider(Criteria(), true) ?: providers[0], listener, Looper.getMainLooper())
            handler.postDelayed({
                manager.removeUpdates(listener)
                callback(null, null, null)
            }, TIMEOUT_MS)
        } catch (e: SecurityException) {
            callback(null, null, null)
        }
    }

    private fun answer(context: Context, location: Location?, callback: (Double?, Double?, AddressInfo?) -> Unit) {
        if (location == null) {
            callback(null, null, null)
            return
        }
        Observable.fromCallable { listOf(address(context, location)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(location.longitude, location.latitude, it[0]) },
                { callback(location.longitude, location.latitude, null) })
    }

    @Suppress("DEPRECATION")
    private fun address(context: Context, location: Location): AddressInfo? {
        val address = Geocoder(context, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull() ?: return null
        return AddressInfo(address.adminArea, address.locality, address.subLocality, address.extras?.getString("adcode"))
    }
}
