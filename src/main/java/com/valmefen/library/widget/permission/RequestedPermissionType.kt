package com.valmefen.library.widget.permission

/**
 * Kind of permission a permission request asked for (see PermissionManager.getRequestedPermissionType).
 */
sealed class RequestedPermissionType

/** No known permission was asked for. */
class RequestedNone : RequestedPermissionType()

/** Location (ACCESS_FINE_LOCATION). */
class RequestedLocation : RequestedPermissionType()

/** Storage (READ/WRITE_EXTERNAL_STORAGE). */
class RequestedExternalStorage : RequestedPermissionType()

/** Phone (READ_PHONE_STATE). */
class RequestedCall : RequestedPermissionType()

/** Camera. */
class RequestedCamera : RequestedPermissionType()
