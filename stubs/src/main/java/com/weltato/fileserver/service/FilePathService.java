// Stands in for the maker's file server library, which no registry serves.
package com.weltato.fileserver.service;

import org.springframework.stereotype.Service;

@Service
public class FilePathService {
}
