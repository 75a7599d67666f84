// Stand-in for the data-binding mapper that the library's own build generates (com.faceunity.faceunitylibrary); it maps no layouts.
package com.faceunity.faceunitylibrary;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
