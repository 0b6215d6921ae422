package Nd

/** kotlinx.serialization.json.JsonNames under its R8 name: alternative JSON names of an element. */
typealias v_2 = kotlinx.serialization.json.JsonNames
