package app.dispatch

import android.app.Application
import app.base.BaseViewModel
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.GetPackageInfoCover
import com.evneren.amg4d.server.response.Package

/**
 * Action code 0 of ActionEventConsumer writes its package info into packageInfo here.
 */
class PackageViewModel(application: Application) : BaseViewModel(application) {
    val errorMessage = LiveDataFactory.create<String>()

    /** an event to retrieve Package Info **/
    val packageInfo = LiveDataFactory.create<GetPackageInfoCover>()

    /** an event to retrieve Package List **/
    val packageList = LiveDataFactory.create<ArrayList<Package?>>()
}
