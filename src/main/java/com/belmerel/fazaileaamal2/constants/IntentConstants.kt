package com.belmerel.fazaileaamal2.constants

/**
 *  ---> All the Intent Data Parameter static Constants needs to be mentioned in here
 */

class IntentConstants {
    companion object {

        const val PAGE_NO: String = "page_no"
        const val FROM_SCREEN: String = "from_screen"
        /**
         * This has the same value as FROM_SCREEN, so putting both in one Intent lets the later one
         * overwrite the earlier.
         */
        const val APPOINTMENT_ID: String = "from_screen"
        const val MOBILE_NUMBER: String = "mobile_number"
        const val APPOINTMENT_DATA: String = "appointment_data"

    }
}
