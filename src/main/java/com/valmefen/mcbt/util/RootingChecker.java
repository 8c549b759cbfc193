/*
 * Decides whether the device looks rooted with two checks in order. It first tries to start an su
 * process; only if that fails does it check whether any of thirty paths read from string resources
 * exists on disk. The first positive check returns true.
 */
package com.valmefen.mcbt.util;

import android.content.Context;

import com.valmefen.global.mcbt.R;

import java.io.File;

/**
 * <pre>
 * 루팅 기기 확인
 * </pre>
 */
public class RootingChecker {
  /**
   * These are resource ids, not paths; createFiles resolves them through a Context, in the same
   * order.
   */
  private static int[] RootFilesPath = {
      R.string.root_file_0, R.string.root_file_1, R.string.root_file_2, R.string.root_file_3, R.string.root_file_4, R.string.root_file_5,
      R.string.root_file_6, R.string.root_file_7, R.string.root_file_8, R.string.root_file_9, R.string.root_file_10, R.string.root_file_11,
      R.string.root_file_12, R.string.root_file_13, R.string.root_file_14, R.string.root_file_15, R.string.root_file_16, R.string.root_file_17,
      R.string.root_file_18, R.string.root_file_19, R.string.root_file_20, R.string.root_file_21, R.string.root_file_22, R.string.root_file_23,
      R.string.root_file_24, R.string.root_file_25, R.string.root_file_26, R.string.root_file_27, R.string.root_file_28, R.string.root_file_29};

  /**
   * <pre>
   * 루팅된 폰에서만 존재하는 파일들 중 하나라도 존재하는지 체크.
   * 
   * @param file 검사할 파일 목록
   * 
   * @return 루팅 여부.
   * </pre>
   */
  private static boolean checkRootingFiles(File... file) {
    // Null entries are skipped and the loop stops at the first existing file; an empty argument
    // list returns false.
    boolean result = false;
    for (File f : file) {
      if (f != null) {
        boolean existFile = f.exists();
        if (existFile) {
          result = true;
          break;
        }
      }
    }
    return result;
  }

  private static File[] createFiles(Context c, int[] roots) {
    File[] files = new File[roots.length];
    for (int i = 0; i < roots.length; i += 1) {
      files[i] = new File(c.getString(roots[i]));
    }
    return files;
  }

  /**
   * <pre>
   * 루팅 여부를 확인 - su 명령어를 사용할 수 있는 지로 확인.
   * 
   * @return 루팅 여부.
   * </pre>
   */
  private static boolean isRootOnKakotalk() {
    boolean result = false;
    try {
      // exec throws when su cannot be run, which leads to the catch. If su starts, the process is
      // destroyed at once, and only the successful start counts.
      Process process = Runtime.getRuntime().exec("su");
      process.destroy();
      result = true;
    } catch (Exception e) {
      result = false;
    }
    return result;
  }

  public static boolean isRooting(Context c) {
    boolean result = isRootOnKakotalk();
    if (result == false) {
      result = checkRootingFiles(createFiles(c, RootFilesPath));
    }
    return result;
  }
}
