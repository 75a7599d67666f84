package com.daltavia.core.member;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The data-binding mapper of this module, which has no data-binding layouts: it maps nothing.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
