/*
 * Lists the two kinds of storage request: attachments and pictures.
 */
package com.evrezo.platform.constants;

public enum StorageRequest {
  Attachments,
  Pictures,
}
