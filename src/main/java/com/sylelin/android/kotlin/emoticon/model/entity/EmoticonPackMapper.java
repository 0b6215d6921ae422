/*
 * Converts an EmoticonPackDto into an EmoticonPackEntity. Nested DTOs become entity value types,
 * the date strings are parsed, and null emoticon or installed lists fall back to v_2.t.
 */
package com.sylelin.android.kotlin.emoticon.model.entity;

import Tc.o_2;
import Tc.v_2;

import emoticon.dto.AuthorDto;
import emoticon.dto.EmoticonDto;
import emoticon.dto.EmoticonPackDto;
import emoticon.dto.InstalledDto;
import emoticon.dto.ThumbnailDto;

import id.k;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.support.AppUtils;

public abstract class EmoticonPackMapper {
  public static EmoticonPackEntity toEntity(EmoticonPackDto dto) throws ParseException {
    k.f(dto, "dto");
    ThumbnailDto thumbnailDto = dto.thumbnail;
    EmoticonPackEntity.ThumbnailEntity thumbnail =
        new EmoticonPackEntity.ThumbnailEntity(thumbnailDto.url, thumbnailDto.hashId);

    AuthorDto authorDto = dto.author;
    EmoticonPackEntity.AuthorEntity author =
        new EmoticonPackEntity.AuthorEntity(authorDto.id, authorDto.nickName, authorDto.displayName);

    // A null from parseHttpDate becomes the current time because the entity requires a non-null
    // createdAt, while lastEdited is left null in the same case.
    Date parsedCreatedAt = AppUtils.parseHttpDate(dto.createdAt);
    Date createdAt = parsedCreatedAt == null ? new Date() : parsedCreatedAt;

    Date lastEdited = AppUtils.parseHttpDate(dto.lastEdited);

    // missing lists become an empty list
    List installed = v_2.t;
    Iterable emoticonDtos = dto.emoticons;
    List emoticons;
    if (emoticonDtos != null) {
      // Each DTO is mapped in iteration order, so the entity list keeps the same order as the DTO
      // list.
      ArrayList mapped = new ArrayList<>(o_2.T(emoticonDtos, 10));
      for (EmoticonDto item : (Iterable<EmoticonDto>) emoticonDtos) {
        mapped.add(new EmoticonPackEntity.EmoticonEntity(item.url, item.hashId));
      }
      emoticons = mapped;
    } else {
      emoticons = v_2.t;
    }

    Iterable installedDtos = dto.installed;
    if (installedDtos != null) {
      ArrayList mapped = new ArrayList<>(o_2.T(installedDtos, 10));
      // installed points at the new list before the loop fills it, so the entity receives the
      // filled list.
      installed = mapped;
      for (InstalledDto item : (Iterable<InstalledDto>) installedDtos) {
        k.f(item, "dto");
        // The constructor takes groupId, order, hashId, keyword in that order.
        mapped.add(new EmoticonPackEntity.InstalledEntity(item.groupId, item.order, item.hashId, item.keyword));
      }
    }

    return new EmoticonPackEntity(
        dto.id,
        dto.title,
        dto.description,
        thumbnail,
        author,
        createdAt,
        lastEdited,
        dto.coinReceived,
        dto.installationCount,
        dto.isPublic,
        dto.isOriginal,
        emoticons,
        installed);
  }
}
