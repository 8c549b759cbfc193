package com.valmefen.library.widget.permission

import androidx.annotation.DrawableRes

/**
 * One row of the permission notice: icon, title and description of a permission. The setters
 * change this config in place and return it; a null argument keeps the current value.
 */
class PermissionNotiConfig(
    var title: String? = null,
    var description: String? = null,
    @param:DrawableRes var icon: Int = 0
) {
    fun setTitle_2(title: String?): PermissionNotiConfig {
        title?.let { this.title = it }
        return this
    }

    fun setDescription_2(description: String?): PermissionNotiConfig {
        description?.let { this.description = it }
        return this
    }

    fun setIcon(@DrawableRes icon: Int?): PermissionNotiConfig {
        icon?.let { this.icon = it }
        return this
    }
}
