package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

/**
 * 视频播放列表
 */

public class HomeVideoList implements Serializable {

}
