package com.valmefen.library.widget.textView.edittext

enum class InputErrorType {
    /** The text of a comma-formatted field is not a number. */
    NUMBER_FORMAT
}
