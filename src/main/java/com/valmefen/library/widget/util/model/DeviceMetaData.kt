package com.valmefen.library.widget.util.model

/**
 * Names of the device: the model code, its market name, maker, brand and the name it shows over
 * Bluetooth.
 */
data class DeviceMetaData(
    val model: String?,
    val deviceName: String?,
    val manufacturer: String?,
    val brand: String?,
    val bluetoothDeviceName: String?,
) {
    companion object {
        /** The value handed over when the lookup failed: every name empty. */
        @JvmStatic
        fun emptyData() = DeviceMetaData(
            model = "",
            deviceName = "",
            manufacturer = "",
            brand = "",
            bluetoothDeviceName = "",
        )
    }
}
