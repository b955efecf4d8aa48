/*
 * Describes a class found at runtime. load reads static fields of a named class by reflection and
 * turns them into a name, a label, a formatted date, integer flags, permission switches and
 * component toggles. If the class is not available, a read inside the try throws, or the name,
 * label or date comes out empty, load returns the no-argument instance, whose valid flag is false.
 * toJson writes only the non-blank strings, the non-empty flag list and the names of enabled
 * switches and toggles, so a reader can treat a missing key as unset.
 */
package app.info3

import android.content.Context
import android.content.pm.PackageManager
import app.format.ListFormat
import app.util3.AppUtils
import java.util.Collections
import java.util.Date
import json.JsonObjectWrapper
import json.JsonArrayWrapper

class AppInfo {
    /**
     * True only from the full constructor. load returns the no-argument form whenever data is
     * missing or reading fails, so check this flag before trusting the other fields.
     */
    val valid: Boolean
    val name: String
    val label: String
    val releaseDate: String
    /**
     * load fills this only with non-null values, because it skips null entries. toJson encodes the
     * list as a single string through ListFormat.bitsetToString.
     */
    val grantedPermissions: List<Int?>
    val permissionStates: List<NamedSwitch>
    val components: List<NamedToggle>

    /**
     * Keeps the given ArrayLists by reference, so later changes to them show through in this
     * instance.
     */
    constructor(
        name: String,
        label: String,
        releaseDate: String,
        grantedPermissions: ArrayList<Int?>,
        permissionStates: ArrayList<NamedSwitch>,
        components: ArrayList<NamedToggle>
    ) {
        this.valid = true
        this.name = name
        this.label = label
        this.releaseDate = releaseDate
        this.grantedPermissions = grantedPermissions
        this.permissionStates = permissionStates
        this.components = components
    }

    /**
     * Builds the invalid placeholder. The strings come from AppUtils.unscramble on an empty input,
     * and the lists are immutable empty lists.
     */
    constructor() {
        this.valid = false
        this.name = AppUtils.unscramble("")
        this.label = AppUtils.unscramble("")
        this.releaseDate = AppUtils.unscramble("")
        this.grantedPermissions = Collections.emptyList()
        this.permissionStates = Collections.emptyList()
        this.components = Collections.emptyList()
    }

    /**
     * Builds a new object on each call. Each key comes from AppUtils.unscramble, and every part is
     * written only when it carries content, so an invalid instance gives an object with only the
     * keys whose values are non-blank.
     */
    fun toJson(): JsonObjectWrapper {
        val result = JsonObjectWrapper.empty()
        if (!name.isNullOrBlank()) {
            result.putString(AppUtils.unscramble("name"), name)
        }
        if (!label.isNullOrBlank()) {
            result.putString(AppUtils.unscramble("voinrse"), label)
        }
        if (!releaseDate.isNullOrBlank()) {
            result.putString(AppUtils.unscramble("bDietudal"), releaseDate)
        }
        // The flags go out as one string, not as a JSON array.
        if (grantedPermissions.isNotEmpty()) {
            val str = ListFormat.bitsetToString(grantedPermissions)
            result.putString(AppUtils.unscramble("ciebsiapliat"), str)
        }

        val enabledSwitches = JsonArrayWrapper.empty()
        // Only names are written, and disabled switches are dropped. For example, two enabled
        // switches and one disabled switch give a two-element array.
        for (switchItem in permissionStates) {
            if (switchItem.isEnabled) {
                synchronized(enabledSwitches) {
                    enabledSwitches.add(switchItem.name)
                }
            }
        }
        // An empty array is left out rather than written as [].
        if (enabledSwitches.length() > 0) {
            result.putArray(AppUtils.unscramble("psssrnoeiim"), enabledSwitches)
        }

        val enabledToggles = JsonArrayWrapper.empty()
        for (toggleItem in components) {
            if (toggleItem.isEnabled) {
                synchronized(enabledToggles) {
                    enabledToggles.add(toggleItem.name)
                }
            }
        }
        if (enabledToggles.length() > 0) {
            result.putArray(AppUtils.unscramble("ddensnepeiec"), enabledToggles)
        }

        return result
    }

    companion object {
        /**
         * Never reads fields from an unavailable class. Every field lookup goes through
         * getStaticFieldOrNull with a key from AppUtils.unscramble, so a missing field produces a
         * fallback value rather than an error.
         */
        fun load(context: Context, className: String): AppInfo {
            // This check sits before the try, so an unavailable class returns the invalid instance
            // without any reflection.
            if (!app.imageload.AppUtils.isClassAvailable(className)) {
                return AppInfo()
            }

            try {
                val clazz = Class.forName(className)

                val name = app.imageload.AppUtils.toStringOrNull(
                    app.imageload.AppUtils.getStaticFieldOrNull(
                        clazz,
                        AppUtils.unscramble("SO_DUMDEEM_LAKN")
                    )
                ) ?: AppUtils.unscramble("")
                val label = app.imageload.AppUtils.toStringOrNull(
                    app.imageload.AppUtils.getStaticFieldOrNull(
                        clazz,
                        AppUtils.unscramble("SENRKOIDVS_")
                    )
                ) ?: AppUtils.unscramble("")
                // A missing or unconvertible timestamp falls back to 0L. It is then formatted as
                // Date(0), the epoch instant, rather than being left empty.
                val timestamp = app.imageload.AppUtils.toLongOrDefault(
                    app.imageload.AppUtils.getStaticFieldOrNull(
                        clazz,
                        AppUtils.unscramble("SUTMSIMLBED_II_LIKD_L")
                    ), 0L
                )
                val releaseDate = app.device.AppUtils.formatUtcDate(Date(timestamp))

                val grantedPermissionsJson = app.imageload.AppUtils.toJsonArrayOrEmpty(
                    app.imageload.AppUtils.getStaticFieldOrNull(
                        clazz,
                        AppUtils.unscramble("SALSPT_ICEIBIKAD")
                    ), copyIfPossible = true
                )
                val grantedPermissions = arrayListOf<Int?>()
                // Entries for which getInt returns null are skipped, so the list can be shorter
                // than the JSON array.
                for (i in 0 until grantedPermissionsJson.length()) {
                    val flag = grantedPermissionsJson.getInt(i)
                    if (flag != null) {
                        grantedPermissions.add(flag)
                    }
                }

                val permissionsJson = app.imageload.AppUtils.toJsonArrayOrEmpty(
                    app.imageload.AppUtils.getStaticFieldOrNull(
                        clazz,
                        AppUtils.unscramble("SESDMNRSSP_IOKI")
                    ), copyIfPossible = true
                )
                val permissionStates = arrayListOf<NamedSwitch>()
                for (i in 0 until permissionsJson.length()) {
                    // Entries that are not JSON objects are skipped, so the switch list can hold
                    // fewer items than the array.
                    val permissionData = permissionsJson.getJsonObject(i) ?: continue

                    val permissionName = permissionData.getString(
                        AppUtils.unscramble("name"),
                        AppUtils.unscramble("")
                    )
                    val permissionPath = permissionData.getString(
                        AppUtils.unscramble("path"),
                        AppUtils.unscramble("")
                    )

                    // A switch is on only if PackageManager reports the path string as granted to
                    // this app's own package. Merely being listed is not enough.
                    val granted = context.packageManager.checkPermission(
                        permissionPath,
                        context.packageName
                    ) == PackageManager.PERMISSION_GRANTED

                    permissionStates.add(PermissionState(permissionName, granted))
                }

                val componentsJson = app.imageload.AppUtils.toJsonArrayOrEmpty(
                    app.imageload.AppUtils.getStaticFieldOrNull(
                        clazz,
                        AppUtils.unscramble("SEESPC_NDEDNIKED")
                    ), copyIfPossible = true
                )
                val components = arrayListOf<NamedToggle>()
                for (i in 0 until componentsJson.length()) {
                    val componentData = componentsJson.getJsonObject(i) ?: continue

                    val componentName = componentData.getString(
                        AppUtils.unscramble("name"),
                        AppUtils.unscramble("")
                    )
                    val componentPath = componentData.getString(
                        AppUtils.unscramble("path"),
                        AppUtils.unscramble("")
                    )

                    // A toggle is on when the class named by its path can be loaded at runtime.
                    val exists = app.imageload.AppUtils.isClassAvailable(componentPath)
                    components.add(ComponentState(componentName, exists))
                }

                // This check runs only after all three lists are built, so that work is thrown
                // away when any of these strings is empty.
                if (name.isEmpty() || label.isEmpty() || releaseDate.isEmpty()) {
                    return AppInfo()
                }

                return AppInfo(
                    name = name,
                    label = label,
                    releaseDate = releaseDate,
                    grantedPermissions = grantedPermissions,
                    permissionStates = permissionStates,
                    components = components
                )
            } catch (t: Throwable) {
                // Any Throwable inside the try, including reflection and PackageManager failures,
                // ends in the invalid instance instead of propagating.
                return AppInfo()
            }
        }
    }
}
