/*
 * Defines an opt-in marker for classes, functions and fields: callers must explicitly opt in or
 * the compiler reports the usage.
 */
package com.valmefen.library.widget.anotation

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
@RequiresOptIn(message = "해당 함수는 Deprecated된 API가 포함되어 있어 정상 동작 하지 않을 수 있습니다.")
annotation class InstabilityApi
