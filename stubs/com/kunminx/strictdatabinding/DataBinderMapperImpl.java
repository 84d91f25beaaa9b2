// Stands in for the data-binding mapper the androidx data-binding compiler generates for the
// library com.kunminx.strictdatabinding; this app binds none of that library's layouts.
package com.kunminx.strictdatabinding;

/**
 * Maps no layout and no variable, as the adapters library's mapper.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
