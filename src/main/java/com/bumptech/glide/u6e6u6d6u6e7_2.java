package com.bumptech.glide;

public interface u6e6u6d6u6e7_2 {
}
