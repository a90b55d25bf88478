/*
 * Native ad layouts: custom or template, each in a medium or small size.
 */
package com.renlarix.qa.adapter

enum class AdapterNativeAdTemplateType {
    CUSTOM_MEDIUM,
    CUSTOM_SMALL,
    TEMPLATE_MEDIUM,
    TEMPLATE_SMALL,
}
