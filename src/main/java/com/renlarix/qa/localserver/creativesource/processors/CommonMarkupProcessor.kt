/*
 * Cleans ad markup by passing it through an ordered list of string transforms, each fed the
 * previous output. The only transform deletes every occurrence of one fixed click-URL macro
 * snippet.
 */
package com.renlarix.qa.localserver.creativesource.processors

fun commonMarkupProcessor(adm: String): String {
    var result = adm
    val processors: List<(input: String) -> String> = listOf(
        ::stripCeltraClickUrlMacro,
    )
    for (processor in processors) {
        result = processor(result)
    }
    return result
}

private fun stripCeltraClickUrlMacro(adm: String): String {
    val snippet = "%%CLICK_URL%%&u="
    return adm.replace(snippet, "")
}
