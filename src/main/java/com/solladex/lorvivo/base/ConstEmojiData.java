/*
 * Fixed table of four emoji names mapped to drawable ids, with a linear lookup by exact name.
 */
package com.solladex.lorvivo.base;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.ChatEmojiInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 评论回复里的表情：名字插入文本，显示时按名字换成图片
 */
public class ConstEmojiData {

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws.
     */
    public static final List<ChatEmojiInfo> CHAT_EMOJI_LIST = Arrays.asList(
            new ChatEmojiInfo().setName("[微笑]").setImage(R.mipmap.icon_emoji_smile),
            new ChatEmojiInfo().setName("[大笑]").setImage(R.mipmap.icon_emoji_laugh),
            new ChatEmojiInfo().setName("[流泪]").setImage(R.mipmap.icon_emoji_cry),
            new ChatEmojiInfo().setName("[赞]").setImage(R.mipmap.icon_emoji_like));

    /**
     * 按名字查表情，没有时图片为 -1
     */
    public static ChatEmojiInfo findEmojiInfo(String name) {
        for (ChatEmojiInfo info : CHAT_EMOJI_LIST) {
            if (info.getName().equals(name)) {
                return info;
            }
        }
        // Never returns null: an unknown name gets a fresh entry carrying that name and image -1.
        // Example: findEmojiInfo("[x]") returns name "[x]" with image -1.
        return new ChatEmojiInfo().setName(name).setImage(-1);
    }
}
