/*
 * Decodes Sort.Order by passing each wire integer to Sort.Order.fromValue, while EnumAdapter does
 * the reading and writing.
 */
package com.normetra.lib.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class SortOrderAdapter(
  messageType: KClass<Sort.Order>,
  syntax: Syntax,
  enumConstant: Sort.Order?,
) : EnumAdapter<Sort.Order>(messageType, syntax, enumConstant) {
  override fun fromValue(`value`: Int) = Sort.Order.fromValue(value)
}
