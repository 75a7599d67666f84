// Stand-in for the data-binding mapper that the library's own build generates (com.yalantis.ucrop); it maps no layouts.
package com.yalantis.ucrop;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
