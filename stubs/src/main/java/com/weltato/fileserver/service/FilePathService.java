// Stand-in for the maker's file server library.
package com.weltato.fileserver.service;

import org.springframework.stereotype.Service;

@Service
public class FilePathService {
}
