/*
 * Reports which requested permissions were granted and which were denied.
 */
package app.permission

interface PermissionCallbacks {

    fun onGranted(permissions: Array<String>)

    fun onDenied(permissions: Array<String>)

}
