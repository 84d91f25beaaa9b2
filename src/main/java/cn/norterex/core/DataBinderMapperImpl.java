package cn.norterex.core;

/**
 * Data-binding mapper of the core module, which binds no layout of its own.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
